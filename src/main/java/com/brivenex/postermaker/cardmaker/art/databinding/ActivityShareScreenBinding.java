/*
 * Holds typed references to the views of the activity_share_screen layout: one image, seven
 * LinearLayouts, the rlAd frame and the rlBottom container. Each short static factory reads
 * DataBindingUtil's default component and forwards to its longer overload. That overload asks
 * ViewDataBinding either to inflate the layout or to find the binding of a view already inflated.
 * Each field is set once, so a binding stays tied to one view tree.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

public abstract class ActivityShareScreenBinding extends ViewDataBinding {

    public final ImageView imgShareData;

    public final LinearLayout li1;

    public final LinearLayout liDone;

    public final LinearLayout liFb;

    public final LinearLayout liInsta;

    public final LinearLayout liMore;

    public final LinearLayout liSnap;

    public final LinearLayout liWp;

    public final FrameLayout rlAd;

    public final RelativeLayout rlBottom;

    /**
     * Java requires the super call to come first; the views are then stored as given, with no null
     * check.
     */
    protected ActivityShareScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView imgShareData, LinearLayout li1, LinearLayout liDone, LinearLayout liFb,
                                         LinearLayout liInsta, LinearLayout liMore, LinearLayout liSnap, LinearLayout liWp,
                                         FrameLayout rlAd, RelativeLayout rlBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShareData = imgShareData;
        this.li1 = li1;
        this.liDone = liDone;
        this.liFb = liFb;
        this.liInsta = liInsta;
        this.liMore = liMore;
        this.liSnap = liSnap;
        this.liWp = liWp;
        this.rlAd = rlAd;
        this.rlBottom = rlBottom;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root is used only for
     * layout parameters.
     */
    public static ActivityShareScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityShareScreenBinding>inflateInternal(inflater, R.layout.activity_share_screen, root, attachToRoot, component);
    }

    public static ActivityShareScreenBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters until it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareScreenBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityShareScreenBinding>inflateInternal(inflater, R.layout.activity_share_screen, null, false, component);
    }

    /**
     * The view has to be the root of an activity_share_screen inflation for a binding to be found.
     */
    public static ActivityShareScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareScreenBinding bind(View view, Object component) {
        return (ActivityShareScreenBinding)bind(component, view, R.layout.activity_share_screen);
    }
}
