/*
 * Binds the layout_bottom_navigation_exit layout, a LinearLayout root holding an adLayout frame
 * and a tvExit text view, to final typed fields. inflate creates the tree and passes the root to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one that
 * is missing. getRoot returns the LinearLayout to the caller.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public final class LayoutBottomNavigationExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView tvExit;

    /**
     * Private, so an instance exists only after bind has found both children.
     */
    private LayoutBottomNavigationExitBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adLayout, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the tree detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the addView below, not by the inflater; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_bottom_navigation_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomNavigationExitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // adLayout is checked first, so if both views are missing only R.id.adLayout is reported;
        // if only tv_exit is missing, id holds R.id.tv_exit at the break.
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = rootView.findViewById(id);
            if (tvExit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after both lookups
            // succeed.
            return new LayoutBottomNavigationExitBinding((LinearLayout) rootView, adLayout, tvExit);
        }
        // The resource entry name makes the exception identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
