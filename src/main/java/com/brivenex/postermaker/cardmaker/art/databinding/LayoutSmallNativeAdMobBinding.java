/*
 * Inflates or binds the small native ad layout, whose root is a NativeAdView, and gives callers
 * typed references to its advertiser, attribution, description, icon, title, call-to-action and
 * divider views. inflate always inflates detached, optionally adds the root to the parent, then
 * calls bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every lookup succeeds. adView and the private rootView hold the same object, so getRoot() and
 * adView are interchangeable.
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
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutSmallNativeAdMobBinding implements ViewBinding {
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
  public final View viewLine;

  /**
   * Private and called only from bind, so once an instance exists every field is non-null.
   */
  private LayoutSmallNativeAdMobBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adAttribute,
      @NonNull AppCompatTextView adDescription, @NonNull AppCompatImageView adIcon,
      @NonNull AppCompatTextView adTitle, @NonNull NativeAdView adView,
      @NonNull AppCompatButton callToAction, @NonNull View viewLine) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribute = adAttribute;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adView = adView;
    this.callToAction = callToAction;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to build LayoutParams from,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root in both cases.
    // attachToParent must be false when parent is null.
    View root = inflater.inflate(R.layout.layout_small_native_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdMobBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // The first null wins. If adIcon and adTitle are both absent, id still holds R.id.adIcon when
    // the block is left, so the message names adIcon, and adTitle is never looked up.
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

      // The root itself serves as adView, with no id lookup. The cast throws ClassCastException if
      // the bound view is not a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      AppCompatButton callToAction = rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutSmallNativeAdMobBinding((NativeAdView) rootView, adAdvertiser, adAttribute,
          adDescription, adIcon, adTitle, adView, callToAction, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
