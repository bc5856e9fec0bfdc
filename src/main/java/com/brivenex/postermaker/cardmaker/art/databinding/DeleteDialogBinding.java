/*
 * Holds typed references to the close icon, the two action containers and the three text views of
 * the delete_dialog layout, whose root must be a CardView. inflate builds the view tree and hands
 * its root to bind. bind looks up each child by id and fails with the first id it cannot find.
 * getRoot returns the CardView so it can be shown as dialog content.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brivenex.postermaker.cardmaker.art.R;

/**
 * All view fields are final and set once by the private constructor, so the only entry points are
 * inflate and bind.
 */
public final class DeleteDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout liCancel;

    @NonNull
    public final LinearLayout liDelete;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtSave;

    @NonNull
    public final TextView txtTitle;

    private DeleteDialogBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
            @NonNull LinearLayout liCancel, @NonNull LinearLayout liDelete,
            @NonNull TextView txtCancel, @NonNull TextView txtSave, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.liCancel = liCancel;
        this.liDelete = liDelete;
        this.txtCancel = txtCancel;
        this.txtSave = txtSave;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // done separately below; when attachToParent is true, parent must not be null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the failing id; e.g. if li_delete is absent, img_close and li_cancel are found, id
        // ends as R.id.li_delete and the message names that entry.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.li_cancel;
            LinearLayout liCancel = rootView.findViewById(id);
            if (liCancel == null) {
                break missingId;
            }

            id = R.id.li_delete;
            LinearLayout liDelete = rootView.findViewById(id);
            if (liDelete == null) {
                break missingId;
            }

            id = R.id.txt_cancel;
            TextView txtCancel = rootView.findViewById(id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_save;
            TextView txtSave = rootView.findViewById(id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the passed root is not a CardView, even when every
            // child was found.
            return new DeleteDialogBinding((CardView) rootView, imgClose, liCancel, liDelete,
                    txtCancel, txtSave, txtTitle);
        }
        // getResourceName gives the full package:type/entry name, so the exception names the view
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
