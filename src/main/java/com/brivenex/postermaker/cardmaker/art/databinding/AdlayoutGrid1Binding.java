/*
 * Holds typed references to the cardPoster CardView and the rlAd FrameLayout of the adlayout_grid1
 * layout. Callers get an instance from inflate, which builds a new tree, or from bind, which finds
 * the binding of an existing one. Overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public abstract class AdlayoutGrid1Binding extends ViewDataBinding {

    public final CardView cardPoster;

    public final FrameLayout rlAd;

    /**
     * Stores the two views as given, after the superclass records the component, root and field
     * count.
     */
    protected AdlayoutGrid1Binding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardPoster,
                                   FrameLayout rlAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPoster = cardPoster;
        this.rlAd = rlAd;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root is used only for layout
     * parameters.
     */
    public static AdlayoutGrid1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdlayoutGrid1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<AdlayoutGrid1Binding>inflateInternal(inflater, R.layout.adlayout_grid1, root, attachToRoot, component);
    }

    public static AdlayoutGrid1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdlayoutGrid1Binding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AdlayoutGrid1Binding>inflateInternal(inflater, R.layout.adlayout_grid1, null, false, component);
    }

    /**
     * The view must be the root of an adlayout_grid1 inflation for a binding to be found.
     */
    public static AdlayoutGrid1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdlayoutGrid1Binding bind(View view, Object component) {
        return (AdlayoutGrid1Binding)bind(component, view, R.layout.adlayout_grid1);
    }
}
