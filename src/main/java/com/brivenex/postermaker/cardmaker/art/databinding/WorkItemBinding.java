/*
 * Binds the work_item layout and exposes the preview image and the delete badge as public final
 * fields. The static inflate and bind overloads pick up DataBindingUtil's default component when
 * none is given, then ask ViewDataBinding for a binding of layout work_item.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

/**
 * Binding for the work_item layout: the saved work's preview and its delete badge.
 */
public abstract class WorkItemBinding extends ViewDataBinding {

    public final ImageView imgPoster;

    public final LinearLayout liDeletePage;

    /**
     * Stores both views so a caller can show the preview and attach a delete click handler without
     * findViewById.
     */
    protected WorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView imgPoster, LinearLayout liDeletePage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPoster = imgPoster;
        this.liDeletePage = liDeletePage;
    }

    /**
     * attachToRoot true adds the item to root at once; false lets root only supply layout
     * parameters, leaving the caller to attach it.
     */
    public static WorkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<WorkItemBinding>inflateInternal(inflater, R.layout.work_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is detached.
     */
    public static WorkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WorkItemBinding>inflateInternal(inflater, R.layout.work_item, null, false, component);
    }

    /**
     * The view must come from work_item, because the binding is resolved by that layout id.
     */
    public static WorkItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemBinding bind(View view, Object component) {
        return (WorkItemBinding)bind(component, view, R.layout.work_item);
    }
}
