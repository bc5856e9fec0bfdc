/*
 * Declares the abstract binding for activity_my_work, whose five view fields are final and
 * assigned once by the constructor. Each inflate overload ends in ViewDataBinding.inflateInternal,
 * and each bind overload ends in the static bind, both keyed by R.layout.activity_my_work, so the
 * runtime's mapper picks the concrete binding by that id. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivenex.postermaker.cardmaker.art.R;

/**
 * Binding for the activity_my_work layout: the delete and settings icons, the empty-list text, the
 * native ad frame and the list of saved works.
 */
public abstract class ActivityMyWorkBinding extends ViewDataBinding {

    public final ImageView imgDelete;

    public final ImageView imgSetting;

    public final FrameLayout rlAd;

    public final RecyclerView rvMywork;

    public final TextView txtNodata;

    protected ActivityMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView imgDelete, ImageView imgSetting, FrameLayout rlAd,
                                    RecyclerView rvMywork, TextView txtNodata) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.imgSetting = imgSetting;
        this.rlAd = rlAd;
        this.rvMywork = rvMywork;
        this.txtNodata = txtNodata;
    }

    /**
     * When attachToRoot is false, root only supplies layout params to the inflated view. When it
     * is true, the view is also added to root.
     */
    public static ActivityMyWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivityMyWorkBinding>inflateInternal(inflater, R.layout.activity_my_work, root, attachToRoot, component);
    }

    /**
     * This inflates without a parent, so the root view is not attached and keeps no layout params
     * derived from a parent.
     */
    public static ActivityMyWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWorkBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityMyWorkBinding>inflateInternal(inflater, R.layout.activity_my_work, null, false, component);
    }

    /**
     * The view must come from activity_my_work, because the binding is resolved by that layout id.
     */
    public static ActivityMyWorkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWorkBinding bind(View view, Object component) {
        // The static bind looks the binding up by layout id and returns it as a ViewDataBinding,
        // which is why it is cast to this type here.
        return (ActivityMyWorkBinding)bind(component, view, R.layout.activity_my_work);
    }
}
