/*
 * Inflates or binds the loading dialog layout and exposes its LinearLayout root, a
 * LottieAnimationView and a title TextView. inflate delegates to bind, which looks up the
 * animation and title by id and throws naming the first one missing. The root LinearLayout is
 * stored twice, as rootView and as the public liDialog, so getRoot() and liDialog return the same
 * view.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivenex.postermaker.cardmaker.art.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout liDialog;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout liDialog,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.liDialog = liDialog;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by addView only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Two ids are checked. If animation_view is absent, the title is never looked up and the
    // message names animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // liDialog is the root itself, so it has no id check. The cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      LinearLayout liDialog = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LoadingDialogBinding((LinearLayout) rootView, animationView, liDialog, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
