/*
 * Inflates or binds the small native ad layout with a rating row. Its NativeAdView root is paired
 * with typed references to the advertiser, attribution, description, icon, title, call-to-action,
 * description container, RatingBar and rating text. Every inflate path ends in bind, which checks
 * nine child ids one after another and constructs the binding only when all nine are found. The
 * root is reachable both through getRoot() and through the public adView field, which hold the
 * same instance.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brivenex.postermaker.cardmaker.art.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutSmallNativeAdMobWithMedia1Binding implements ViewBinding {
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

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final FrameLayout descView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final AppCompatTextView ratingsTxt;

  private LayoutSmallNativeAdMobWithMedia1Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adAttribute,
      @NonNull AppCompatTextView adDescription, @NonNull AppCompatImageView adIcon,
      @NonNull AppCompatTextView adTitle, @NonNull NativeAdView adView,
      @NonNull AppCompatButton callToAction, @NonNull FrameLayout descView,
      @NonNull RatingBar rating, @NonNull AppCompatTextView ratingsTxt) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribute = adAttribute;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adView = adView;
    this.callToAction = callToAction;
    this.descView = descView;
    this.rating = rating;
    this.ratingsTxt = ratingsTxt;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeAdMobWithMedia1Binding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument-free form inflates with no parent and no attachment, leaving the caller to
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdMobWithMedia1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. Attachment happens only through the addView below, so a null parent
    // is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_small_native_ad_mob_with_media1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdMobWithMedia1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Worked case: if adAdvertiser through descView are found but rating is absent, id equals
    // R.id.rating when the block exits. The exception names rating, and the six views found
    // earlier are discarded.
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

      // adView needs no lookup because it is the root. Casting fails with ClassCastException if
      // the view passed in is not a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      AppCompatButton callToAction = rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.descView;
      FrameLayout descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingsTxt;
      AppCompatTextView ratingsTxt = rootView.findViewById(id);
      if (ratingsTxt == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so the constructor never receives a
      // null.
      return new LayoutSmallNativeAdMobWithMedia1Binding((NativeAdView) rootView, adAdvertiser,
          adAttribute, adDescription, adIcon, adTitle, adView, callToAction, descView, rating,
          ratingsTxt);
    }
    // Turns the integer id left by the break into its resource name, in package:type/entry form,
    // so the message ends in something like id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
