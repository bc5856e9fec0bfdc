/*
 * Exposes typed references to the two child views of the category_items layout through the data
 * binding framework. The inflate overloads build a new view tree and the bind overloads wrap a
 * tree that already exists. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, and those call into ViewDataBinding with the layout id. Either
 * way, callers then read liBack and txtTitle from the returned binding.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

/**
 * Abstract, so instances come only from the ViewDataBinding factory calls below, which return this
 * type through a generic or a cast.
 */
public abstract class CategoryItemsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout liBack;

    @NonNull
    public final TextView txtTitle;

    /**
     * Both views are stored once in final fields, so a binding never points at other views after
     * it is built.
     */
    protected CategoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout liBack, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liBack = liBack;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static CategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set on DataBindingUtil, and null if nothing
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryItemsBinding>inflateInternal(inflater, R.layout.category_items, root, attachToRoot, component);
    }

    @NonNull
    public static CategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new tree is not placed in any
        // container here.
        return ViewDataBinding.<CategoryItemsBinding>inflateInternal(inflater, R.layout.category_items, null, false, component);
    }

    public static CategoryItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for category_items is of this type.
        return (CategoryItemsBinding)bind(component, view, R.layout.category_items);
    }
}
