/*
 * Binds the postersfragment layout, keeping its grid and progress bar in public final fields and
 * carrying an optional view model in the bindable field mViewModels. Callers inflate or bind
 * through the static methods, which pass the layout id postersfragment and DataBindingUtil's
 * default component unless one is given. setViewModels is left abstract, so the concrete binding
 * decides how a new view model reaches the views; getViewModels just reads the field back.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivenex.postermaker.cardmaker.art.R;
import com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel;

/**
 * Binding for the postersfragment layout: the poster grid and its loading spinner. The layout
 * variable viewModels holds the PosterFragmentViewModel; the sticker pages use the same layout
 * without setting it.
 */
public abstract class PostersfragmentBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView rvPosterList;

    /**
     * Stays null until setViewModels is called, so code reading getViewModels must allow for null.
     */
    @Bindable
    protected PosterFragmentViewModel mViewModels;

    /**
     * Keeps the spinner and the RecyclerView in final fields; the view model is not passed here
     * and starts as null.
     */
    protected PostersfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ProgressBar progressBar, RecyclerView rvPosterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rvPosterList = rvPosterList;
    }

    public abstract void setViewModels(@Nullable PosterFragmentViewModel viewModels);

    @Nullable
    public PosterFragmentViewModel getViewModels() {
        return mViewModels;
    }

    /**
     * attachToRoot true adds the layout to root at once; false uses root only for layout
     * parameters.
     */
    public static PostersfragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostersfragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<PostersfragmentBinding>inflateInternal(inflater, R.layout.postersfragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches getRoot() itself.
     */
    public static PostersfragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostersfragmentBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<PostersfragmentBinding>inflateInternal(inflater, R.layout.postersfragment, null, false, component);
    }

    /**
     * The view must come from postersfragment, because the binding is resolved by that layout id.
     */
    public static PostersfragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostersfragmentBinding bind(View view, Object component) {
        return (PostersfragmentBinding)bind(component, view, R.layout.postersfragment);
    }
}
