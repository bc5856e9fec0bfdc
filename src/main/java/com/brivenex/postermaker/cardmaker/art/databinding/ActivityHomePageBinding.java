/*
 * Declares the abstract binding for activity_home_page: six final view fields, assigned once in
 * the constructor, plus the bindable viewmodel variable. The inflate and bind overloads all funnel
 * into ViewDataBinding with R.layout.activity_home_page, so the runtime's mapper picks the
 * concrete binding by that id. They use DataBindingUtil.getDefaultComponent() unless a component
 * is passed. setViewmodel is abstract, and getViewmodel only reads mViewmodel back.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivenex.postermaker.cardmaker.art.R;
import com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel;

/**
 * Binding for the activity_home_page layout: the page pager, the banner frame and the two bottom
 * tabs with their icons. The layout variable viewmodel holds the DataListViewModel.
 */
public abstract class ActivityHomePageBinding extends ViewDataBinding {

    public final ImageView imgMywork;

    public final ImageView imgTemplate;

    public final LinearLayout liMyWork;

    public final LinearLayout liTemplates;

    public final FrameLayout rlAd;

    public final ViewPager2 viewPager;

    /**
     * This stays null until a view model is set through setViewmodel, and getViewmodel returns the
     * field exactly as it stands.
     */
    @Bindable
    protected DataListViewModel mViewmodel;

    protected ActivityHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imgMywork, ImageView imgTemplate, LinearLayout liMyWork,
                                      LinearLayout liTemplates, FrameLayout rlAd, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMywork = imgMywork;
        this.imgTemplate = imgTemplate;
        this.liMyWork = liMyWork;
        this.liTemplates = liTemplates;
        this.rlAd = rlAd;
        this.viewPager = viewPager;
    }

    /**
     * This is abstract here, and the binding instance that inflate or bind returns provides it.
     * Callers therefore set the view model on that instance after inflating.
     */
    public abstract void setViewmodel(@Nullable DataListViewModel viewmodel);

    @Nullable
    public DataListViewModel getViewmodel() {
        return mViewmodel;
    }

    public static ActivityHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
    }

    public static ActivityHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomePageBinding inflate(LayoutInflater inflater, Object component) {
        // With root null and attachToRoot false, the layout's root is neither attached nor given
        // layout params from a parent, so the caller must add it itself.
        return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
    }

    /**
     * The view must come from activity_home_page, because the binding is resolved by that layout id.
     */
    public static ActivityHomePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomePageBinding bind(View view, Object component) {
        // The static bind resolves the binding by layout id and returns a ViewDataBinding, so it
        // is cast to this type here.
        return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
    }
}
