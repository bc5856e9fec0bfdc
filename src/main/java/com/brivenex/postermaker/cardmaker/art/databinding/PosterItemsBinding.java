/*
 * Declares the data-binding base for the poster_items layout: an abstract ViewDataBinding holding
 * a CardView, a FrameLayout, the poster ImageView, a LinearLayout and a ShimmerRecyclerView. The
 * static inflate and bind factories either use DataBindingUtil.getDefaultComponent() or take a
 * component explicitly, and the explicit-component forms are deprecated. All of them go through
 * ViewDataBinding with R.layout.poster_items, and the data binding library picks the concrete
 * instance that is cast to this type.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.brivenex.postermaker.cardmaker.art.R;

public abstract class PosterItemsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPoster;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerView;

  /**
   * Subclasses pass in views they have already found, and this constructor only stores them.
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected PosterItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPoster, FrameLayout frame1, ImageView imgPoster, LinearLayout li1,
      ShimmerRecyclerView shimmerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPoster = cardPoster;
    this.frame1 = frame1;
    this.imgPoster = imgPoster;
    this.li1 = li1;
    this.shimmerRecyclerView = shimmerRecyclerView;
  }

  @NonNull
  public static PosterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so attaching is left to the data binding
    // library.
    return ViewDataBinding.<PosterItemsBinding>inflateInternal(inflater, R.layout.poster_items, root, attachToRoot, component);
  }

  @NonNull
  public static PosterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<PosterItemsBinding>inflateInternal(inflater, R.layout.poster_items, null, false, component);
  }

  public static PosterItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosterItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the data binding library builds a PosterItemsBinding for the
    // view under R.layout.poster_items.
    return (PosterItemsBinding)bind(component, view, R.layout.poster_items);
  }
}
