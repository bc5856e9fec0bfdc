/*
 * Inflates or binds the poster download dialog layout and exposes its RelativeLayout root along
 * with the poster image, progress bar, progress container, ad FrameLayout, bottom bar and progress
 * text. The inflate overloads produce the view and call bind. bind runs six id lookups in fixed
 * order and constructs the binding only if all succeed, otherwise it throws naming the first
 * absent id. Callers reach the children through the public final fields.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public final class PosterDownloadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView txtProgress;

  private PosterDownloadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPoster, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull FrameLayout rlAd,
      @NonNull LinearLayout rlBottom, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.imgPoster = imgPoster;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rlAd = rlAd;
    this.rlBottom = rlBottom;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and attachToParent only controls the addView that
    // follows. That call throws when parent is null.
    View root = inflater.inflate(R.layout.poster_downloading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDownloadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Lookups go img_poster, progressBar, progressLayout, rl_ad, rl_bottom, txt_progress. If rl_ad
    // and txt_progress are both missing, the loop stops at rl_ad, and that is the name reported.
    missingId: {
      id = R.id.img_poster;
      ImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      FrameLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a RelativeLayout. That
      // failure is separate from the missing-view exception.
      return new PosterDownloadingDialogBinding((RelativeLayout) rootView, imgPoster, progressBar,
          progressLayout, rlAd, rlBottom, txtProgress);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
