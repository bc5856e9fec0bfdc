/*
 * Binds the sticker_items layout and exposes its one ImageView. The static inflate and bind
 * overloads all end in ViewDataBinding with layout id sticker_items; the shorter ones first add
 * DataBindingUtil's default component.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.R;

/**
 * Binding for the sticker_items layout, holding the sticker thumbnail.
 */
public abstract class StickerItemsBinding extends ViewDataBinding {

    public final ImageView imgSticker;

    /**
     * Keeps the thumbnail view in a final field so callers can set its image without a lookup.
     */
    protected StickerItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imgSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSticker = imgSticker;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view stays unattached;
     * true adds it to root at once.
     */
    public static StickerItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StickerItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<StickerItemsBinding>inflateInternal(inflater, R.layout.sticker_items, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a view group itself.
     */
    public static StickerItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StickerItemsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<StickerItemsBinding>inflateInternal(inflater, R.layout.sticker_items, null, false, component);
    }

    /**
     * The view must come from sticker_items, because the binding is resolved by that layout id.
     */
    public static StickerItemsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StickerItemsBinding bind(View view, Object component) {
        return (StickerItemsBinding)bind(component, view, R.layout.sticker_items);
    }
}
