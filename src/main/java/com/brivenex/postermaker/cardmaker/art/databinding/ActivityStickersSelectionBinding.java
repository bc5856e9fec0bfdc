/*
 * Holds typed references to the views of the activity_stickers_selection layout: a back image, the
 * rlTop bar, a TabLayout, a title TextView and a ViewPager2. Callers get an instance from inflate,
 * which builds a new view tree, or from bind, which looks up the binding of a tree already
 * inflated. The overloads without a component pass DataBindingUtil's default one. Nothing here
 * links tabCatagory to viewPager.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivenex.postermaker.cardmaker.art.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStickersSelectionBinding extends ViewDataBinding {

    public final ImageView imgBack;

    public final RelativeLayout rlTop;

    public final TabLayout tabCatagory;

    public final TextView tvTitle;

    public final ViewPager2 viewPager;

    /**
     * Stores the five views exactly as given, after the superclass records the component, root and
     * field count.
     */
    protected ActivityStickersSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView imgBack, RelativeLayout rlTop, TabLayout tabCatagory, TextView tvTitle,
                                               ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rlTop = rlTop;
        this.tabCatagory = tabCatagory;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public static ActivityStickersSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickersSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Returns the binding that inflateInternal creates for the root of the new
        // activity_stickers_selection tree, typed by the explicit type argument.
        return ViewDataBinding.<ActivityStickersSelectionBinding>inflateInternal(inflater, R.layout.activity_stickers_selection, root, attachToRoot, component);
    }

    public static ActivityStickersSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickersSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with attach false leaves the root detached for the caller to add.
        return ViewDataBinding.<ActivityStickersSelectionBinding>inflateInternal(inflater, R.layout.activity_stickers_selection, null, false, component);
    }

    public static ActivityStickersSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickersSelectionBinding bind(View view, Object component) {
        return (ActivityStickersSelectionBinding)bind(component, view, R.layout.activity_stickers_selection);
    }
}
