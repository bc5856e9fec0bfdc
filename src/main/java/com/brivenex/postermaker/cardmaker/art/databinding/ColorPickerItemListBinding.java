/*
 * Exposes a typed reference to the colorPickerView container of the color_picker_item_list layout
 * through the data binding framework. The inflate overloads create a new view tree and the bind
 * overloads wrap one that is already inflated. The overloads that take no component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those deprecated
 * overloads pass the layout id to ViewDataBinding.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

/**
 * Abstract, so callers obtain instances only through the static factories below and never
 * construct one directly.
 */
public abstract class ColorPickerItemListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout colorPickerView;

    /**
     * The container is kept in a final field, so it stays bound to the same view for the life of
     * the binding.
     */
    protected ColorPickerItemListBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, LinearLayout colorPickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorPickerView = colorPickerView;
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root, so root must then be
        // supplied.
        return ViewDataBinding.<ColorPickerItemListBinding>inflateInternal(inflater, R.layout.color_picker_item_list, root, attachToRoot, component);
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent is given here, so the returned tree is detached and the caller decides where
        // to place it.
        return ViewDataBinding.<ColorPickerItemListBinding>inflateInternal(inflater, R.layout.color_picker_item_list, null, false, component);
    }

    public static ColorPickerItemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorPickerItemListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for color_picker_item_list being of this type.
        return (ColorPickerItemListBinding)bind(component, view, R.layout.color_picker_item_list);
    }
}
