/*
 * Holds typed references to the views of the adlayout_grid layout: cardPoster, rlAd and li1, which
 * AdlayoutGridBindingImpl fills with the root view itself. Static inflate builds a new tree, and
 * bind looks up the binding of an existing one. Overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public abstract class AdlayoutGridBinding extends ViewDataBinding {

    public final CardView cardPoster;

    public final LinearLayout li1;

    public final FrameLayout rlAd;

    /**
     * li1 is the layout root in AdlayoutGridBindingImpl, so it is the same view that getRoot
     * returns.
     */
    protected AdlayoutGridBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardPoster,
                                  LinearLayout li1, FrameLayout rlAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPoster = cardPoster;
        this.li1 = li1;
        this.rlAd = rlAd;
    }

    public static AdlayoutGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdlayoutGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Returns the binding that inflateInternal builds for the new adlayout_grid root.
        return ViewDataBinding.<AdlayoutGridBinding>inflateInternal(inflater, R.layout.adlayout_grid, root, attachToRoot, component);
    }

    public static AdlayoutGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdlayoutGridBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with no attach leaves the root unattached for the caller to add.
        return ViewDataBinding.<AdlayoutGridBinding>inflateInternal(inflater, R.layout.adlayout_grid, null, false, component);
    }

    public static AdlayoutGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdlayoutGridBinding bind(View view, Object component) {
        // The cast relies on the lookup being keyed by the adlayout_grid id.
        return (AdlayoutGridBinding)bind(component, view, R.layout.adlayout_grid);
    }
}
