/*
 * Declares the abstract binding for the activity_fetch_data layout, whose tab row and pager views
 * are final fields assigned once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the static bind, both keyed by
 * R.layout.activity_fetch_data, so the runtime's mapper picks the concrete binding by that id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivenex.postermaker.cardmaker.art.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the activity_fetch_data layout: the category tabs and the pager of poster lists.
 */
public abstract class ActivityFetchDataBinding extends ViewDataBinding {

    public final TabLayout tabCategory;

    public final ViewPager2 viewPager;

    protected ActivityFetchDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TabLayout tabCategory, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabCategory = tabCategory;
        this.viewPager = viewPager;
    }

    public static ActivityFetchDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFetchDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivityFetchDataBinding>inflateInternal(inflater, R.layout.activity_fetch_data, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root is not attached and gets no layout params from a
     * container, so the caller adds it, for example with setContentView.
     */
    public static ActivityFetchDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFetchDataBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityFetchDataBinding>inflateInternal(inflater, R.layout.activity_fetch_data, null, false, component);
    }

    /**
     * The view must come from activity_fetch_data, because the binding is resolved by that layout id.
     */
    public static ActivityFetchDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFetchDataBinding bind(View view, Object component) {
        // The static bind looks the binding up by layout id and returns a plain ViewDataBinding,
        // so it is cast to this type here.
        return (ActivityFetchDataBinding)bind(component, view, R.layout.activity_fetch_data);
    }
}
