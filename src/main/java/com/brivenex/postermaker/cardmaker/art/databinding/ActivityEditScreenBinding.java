/*
 * Declares the typed view handles and the viewmodel1 slot for the activity_edit_screen layout, and
 * gives static factories that inflate that layout or attach to an already inflated view. Each
 * factory passes the layout id to ViewDataBinding.inflateInternal or bind, and the data binding
 * library then creates the concrete subclass, which casts its mapped views into this constructor.
 * The overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivenex.postermaker.cardmaker.art.R;
import com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binding for the activity_edit_screen layout. Its seventeen view fields are final and set once in
 * the constructor; the layout variable viewmodel1 holds the screen's EditViewModel.
 */
public abstract class ActivityEditScreenBinding extends ViewDataBinding {

    /**
     * The view fields follow the alphabetical order of their names, which is also the
     * constructor's parameter order; a view added to the layout needs a field, a parameter and an
     * assignment at the matching place so the subclass's positional arguments land on the right
     * fields.
     */
    public final CardView card;

    public final FrameLayout frame11;

    public final ImageView imgBack;

    public final ImageView imgRedo;

    public final ImageView imgSave;

    public final ImageView imgUndo;

    public final ImageView layersIc;

    public final RecyclerView layersView;

    public final LinearLayout liAddText;

    public final LinearLayout liBackground;

    public final LinearLayout liGallery;

    public final LinearLayout liShapes;

    public final LinearLayout liStickers;

    public final LinearLayout liTextArea;

    public final PhotoEditorView photoEdit;

    public final RelativeLayout rl1;

    public final FrameLayout rlAd;

    @Bindable
    protected EditViewModel mViewmodel1;

    /**
     * Parameter order must match the order subclasses pass views. Several neighbours share a type,
     * such as the four top-bar ImageViews and the six tool LinearLayouts.
     */
    protected ActivityEditScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CardView card, FrameLayout frame11, ImageView imgBack,
                                        ImageView imgRedo, ImageView imgSave, ImageView imgUndo,
                                        ImageView layersIc, RecyclerView layersView, LinearLayout liAddText,
                                        LinearLayout liBackground, LinearLayout liGallery,
                                        LinearLayout liShapes, LinearLayout liStickers,
                                        LinearLayout liTextArea, PhotoEditorView photoEdit,
                                        RelativeLayout rl1, FrameLayout rlAd) {
        // Hands the binding component, the root and the count of observed local fields to
        // ViewDataBinding before the views are stored; the subclass passes zero for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.frame11 = frame11;
        this.imgBack = imgBack;
        this.imgRedo = imgRedo;
        this.imgSave = imgSave;
        this.imgUndo = imgUndo;
        this.layersIc = layersIc;
        this.layersView = layersView;
        this.liAddText = liAddText;
        this.liBackground = liBackground;
        this.liGallery = liGallery;
        this.liShapes = liShapes;
        this.liStickers = liStickers;
        this.liTextArea = liTextArea;
        this.photoEdit = photoEdit;
        this.rl1 = rl1;
        this.rlAd = rlAd;
    }

    /**
     * Left abstract so the concrete subclass decides whether a new value triggers a rebind;
     * ActivityEditScreenBindingImpl only stores it.
     */
    public abstract void setViewmodel1(@Nullable EditViewModel viewmodel1);

    @Nullable
    public EditViewModel getViewmodel1() {
        // Returns null both before any viewmodel is set and after null is set.
        return mViewmodel1;
    }

    /**
     * Uses the default binding component. A null root is allowed only when attachToRoot is false.
     */
    public static ActivityEditScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates R.layout.activity_edit_screen under root, attaching it only
        // when attachToRoot is true, and returns the binding created for the inflated view.
        return ViewDataBinding.<ActivityEditScreenBinding>inflateInternal(inflater, R.layout.activity_edit_screen, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; the caller attaches the returned root.
     */
    public static ActivityEditScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditScreenBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, LayoutInflater applies no parent layout parameters to the root, so
        // the caller's container decides them.
        return ViewDataBinding.<ActivityEditScreenBinding>inflateInternal(inflater, R.layout.activity_edit_screen, null, false, component);
    }

    /**
     * The view must come from activity_edit_screen, because the binding is resolved by that layout id.
     */
    public static ActivityEditScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditScreenBinding bind(View view, Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding looked up
        // by layout id.
        return (ActivityEditScreenBinding)bind(component, view, R.layout.activity_edit_screen);
    }
}
