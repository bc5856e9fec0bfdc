/*
 * Declares the data-binding base for the overlay_items layout: an abstract ViewDataBinding holding
 * the sticker ImageView and a TextView, with static factories that inflate or bind that layout.
 * The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take an explicit binding component. The instance returned is built by the data binding
 * library from R.layout.overlay_items and cast to this type.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public abstract class OverlayItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final TextView txt;

  /**
   * Subclasses supply views already located, and _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected OverlayItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSticker, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSticker = imgSticker;
    this.txt = txt;
  }

  @NonNull
  public static OverlayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so attaching happens inside the data
    // binding library.
    return ViewDataBinding.<OverlayItemsBinding>inflateInternal(inflater, R.layout.overlay_items, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return ViewDataBinding.<OverlayItemsBinding>inflateInternal(inflater, R.layout.overlay_items, null, false, component);
  }

  public static OverlayItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlayItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the view. The cast
    // succeeds only when that binding is an OverlayItemsBinding.
    return (OverlayItemsBinding)bind(component, view, R.layout.overlay_items);
  }
}
