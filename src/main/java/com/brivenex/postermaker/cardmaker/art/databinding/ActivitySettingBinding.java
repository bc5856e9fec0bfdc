/*
 * Gives typed access to the settings screen's views. The static inflate and bind methods build or
 * attach a binding for layout activity_setting, and the constructor keeps the back icon and the
 * four row layouts in public final fields. The short overloads only add DataBindingUtil's default
 * binding component, then hand on to the overloads that take one, which call into ViewDataBinding
 * with the layout id.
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
 * Binding for the activity_setting layout: the back icon and the four setting rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final ImageView imgBack;

    public final LinearLayout liFeedback;

    public final LinearLayout liMoreapps;

    public final LinearLayout liPrivacy;

    public final LinearLayout liSahre;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
     * each view so callers can set click listeners without looking views up.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView imgBack, LinearLayout liFeedback, LinearLayout liMoreapps,
                                     LinearLayout liPrivacy, LinearLayout liSahre) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.liFeedback = liFeedback;
        this.liMoreapps = liMoreapps;
        this.liPrivacy = liPrivacy;
        this.liSahre = liSahre;
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root at once; with false, root only
     * supplies layout parameters.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must add getRoot() to a view group itself.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * The view must come from activity_setting, because the binding is resolved by that layout id.
     */
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(View view, Object component) {
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
