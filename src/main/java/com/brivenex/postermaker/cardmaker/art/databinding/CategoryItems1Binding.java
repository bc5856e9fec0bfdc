/*
 * Holds typed references to the liBack LinearLayout and the txtTitle TextView of the
 * category_items1 layout. Callers obtain an instance from inflate, which builds a new tree, or
 * from bind, which finds the binding of an existing one. Overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public abstract class CategoryItems1Binding extends ViewDataBinding {

    public final LinearLayout liBack;

    public final TextView txtTitle;

    /**
     * Stores the two views as given, after the superclass records the component, root and field
     * count; neither view is null-checked.
     */
    protected CategoryItems1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout liBack,
                                    TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liBack = liBack;
        this.txtTitle = txtTitle;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root is used only for layout
     * parameters.
     */
    public static CategoryItems1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItems1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<CategoryItems1Binding>inflateInternal(inflater, R.layout.category_items1, root, attachToRoot, component);
    }

    public static CategoryItems1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItems1Binding inflate(LayoutInflater inflater, Object component) {
        // A null parent with no attach leaves the root unattached for the caller to add.
        return ViewDataBinding.<CategoryItems1Binding>inflateInternal(inflater, R.layout.category_items1, null, false, component);
    }

    /**
     * The view must be the root of a category_items1 inflation for a binding to be found.
     */
    public static CategoryItems1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItems1Binding bind(View view, Object component) {
        return (CategoryItems1Binding)bind(component, view, R.layout.category_items1);
    }
}
