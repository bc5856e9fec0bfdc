/*
 * Wraps the layout_big_native_ad_mob1 layout, whose root is a Google Mobile Ads NativeAdView, and
 * exposes the advertiser, attribution, description, icon, title, call-to-action and media views
 * inside it. inflate creates the tree and passes it to bind. bind looks up each child by id and
 * reuses the root itself as adView. If a child is missing, it throws with the first missing id by
 * name. getRoot and adView return the same NativeAdView.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brivenex.postermaker.cardmaker.art.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutBigNativeAdMob1Binding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final AppCompatTextView adAdvertiser;

    @NonNull
    public final AppCompatTextView adAttribute;

    @NonNull
    public final AppCompatTextView adDescription;

    @NonNull
    public final AppCompatImageView adIcon;

    @NonNull
    public final AppCompatTextView adTitle;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final AppCompatButton callToAction;

    @NonNull
    public final MediaView mediaView;

    /**
     * Private, so every instance comes from bind with all eight views present and rootView equal
     * to adView.
     */
    private LayoutBigNativeAdMob1Binding(@NonNull NativeAdView rootView,
            @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adAttribute,
            @NonNull AppCompatTextView adDescription, @NonNull AppCompatImageView adIcon,
            @NonNull AppCompatTextView adTitle, @NonNull NativeAdView adView,
            @NonNull AppCompatButton callToAction, @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAttribute = adAttribute;
        this.adDescription = adDescription;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.adView = adView;
        this.callToAction = callToAction;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBigNativeAdMob1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the ad view tree is returned detached for the caller to insert.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBigNativeAdMob1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and attaching happens below through addView; when
        // attachToParent is true, parent must be non-null or NullPointerException is thrown.
        View root = inflater.inflate(R.layout.layout_big_native_ad_mob1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBigNativeAdMob1Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order; the first null leaves this block with id set to that lookup,
        // e.g. a missing adIcon after three found text views reports R.id.adIcon.
        missingId: {
            id = R.id.adAdvertiser;
            AppCompatTextView adAdvertiser = rootView.findViewById(id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.adAttribute;
            AppCompatTextView adAttribute = rootView.findViewById(id);
            if (adAttribute == null) {
                break missingId;
            }

            id = R.id.adDescription;
            AppCompatTextView adDescription = rootView.findViewById(id);
            if (adDescription == null) {
                break missingId;
            }

            id = R.id.adIcon;
            AppCompatImageView adIcon = rootView.findViewById(id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adTitle;
            AppCompatTextView adTitle = rootView.findViewById(id);
            if (adTitle == null) {
                break missingId;
            }

            // No lookup here because the root is the ad view, so this step never leaves the block
            // and id keeps R.id.adTitle; a root that is not a NativeAdView throws
            // ClassCastException here, before callToAction and mediaView are searched.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.callToAction;
            AppCompatButton callToAction = rootView.findViewById(id);
            if (callToAction == null) {
                break missingId;
            }

            // MediaView comes from the same ads library and is found by id like the text and image
            // views.
            id = R.id.mediaView;
            MediaView mediaView = rootView.findViewById(id);
            if (mediaView == null) {
                break missingId;
            }

            // The root is cast again to fill rootView; it is the same object already stored in
            // adView.
            return new LayoutBigNativeAdMob1Binding((NativeAdView) rootView, adAdvertiser,
                    adAttribute, adDescription, adIcon, adTitle, adView, callToAction, mediaView);
        }
        // The exception names the missing view's full resource entry instead of its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
