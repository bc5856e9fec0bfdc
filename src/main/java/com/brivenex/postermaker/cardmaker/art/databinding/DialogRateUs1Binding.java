/*
 * Binds the dialog_rate_us1 layout, a LinearLayout root holding a later button, a liRate image and
 * five rate images, to final typed fields. inflate creates the tree and passes its root to bind.
 * bind finds each child by id in a fixed order, and the first child it cannot find ends the
 * search. That id is then reported by name in a NullPointerException. getRoot returns the
 * LinearLayout for the caller to place, for example as dialog content.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public final class DialogRateUs1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button later;

    @NonNull
    public final ImageView liRate;

    @NonNull
    public final ImageView rate1;

    @NonNull
    public final ImageView rate2;

    @NonNull
    public final ImageView rate3;

    @NonNull
    public final ImageView rate4;

    @NonNull
    public final ImageView rate5;

    /**
     * Private, so a binding exists only after bind has found all seven children.
     */
    private DialogRateUs1Binding(@NonNull LinearLayout rootView, @NonNull Button later,
            @NonNull ImageView liRate, @NonNull ImageView rate1, @NonNull ImageView rate2,
            @NonNull ImageView rate3, @NonNull ImageView rate4, @NonNull ImageView rate5) {
        this.rootView = rootView;
        this.later = later;
        this.liRate = liRate;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.rate3 = rate3;
        this.rate4 = rate4;
        this.rate5 = rate5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateUs1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned tree is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateUs1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the addView step below controls
        // attachment; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rate_us1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateUs1Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id always holds the lookup in progress; if rate_3 is missing, later, li_rate, rate_1 and
        // rate_2 are found, the block is left with id equal to R.id.rate_3, and only that view is
        // named.
        missingId: {
            id = R.id.later;
            Button later = rootView.findViewById(id);
            if (later == null) {
                break missingId;
            }

            id = R.id.li_rate;
            ImageView liRate = rootView.findViewById(id);
            if (liRate == null) {
                break missingId;
            }

            // The rate views are searched from one to five, so when several are absent the
            // lowest-numbered one is the one reported.
            id = R.id.rate_1;
            ImageView rate1 = rootView.findViewById(id);
            if (rate1 == null) {
                break missingId;
            }

            id = R.id.rate_2;
            ImageView rate2 = rootView.findViewById(id);
            if (rate2 == null) {
                break missingId;
            }

            id = R.id.rate_3;
            ImageView rate3 = rootView.findViewById(id);
            if (rate3 == null) {
                break missingId;
            }

            id = R.id.rate_4;
            ImageView rate4 = rootView.findViewById(id);
            if (rate4 == null) {
                break missingId;
            }

            id = R.id.rate_5;
            ImageView rate5 = rootView.findViewById(id);
            if (rate5 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; the cast runs only
            // after all seven lookups succeed.
            return new DialogRateUs1Binding((LinearLayout) rootView, later, liRate, rate1, rate2,
                    rate3, rate4, rate5);
        }
        // The resource name turns the integer id into a readable entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
