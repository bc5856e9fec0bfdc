/*
 * Holds typed references to the 21 views of the add_textdialog layout, among them the etText
 * field, the rvFonts and rvColors lists, the imgTextClose and imgTextDone images, and the
 * textBold, textItalik and textUnderline rows. AddTextdialogBindingImpl maps the views and passes
 * them to the protected constructor in field order. Callers obtain instances through the static
 * inflate and bind factories; those without a component use DataBindingUtil's default one.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivenex.postermaker.cardmaker.art.R;

public abstract class AddTextdialogBinding extends ViewDataBinding {

    public final EditText etText;

    public final LinearLayout frameAddText;

    public final ImageView imgColor;

    public final ImageView imgFont;

    public final ImageView imgFontstyle;

    public final ImageView imgKeybourd;

    public final ImageView imgTextClose;

    public final ImageView imgTextDone;

    public final LinearLayout liColor;

    public final LinearLayout liFont;

    public final LinearLayout liKeybourd;

    public final LinearLayout liReset;

    public final LinearLayout liStyle;

    public final RelativeLayout linearFont;

    public final RelativeLayout rlBottom;

    public final RelativeLayout rlTop;

    public final RecyclerView rvColors;

    public final RecyclerView rvFonts;

    public final LinearLayout textBold;

    public final LinearLayout textItalik;

    public final LinearLayout textUnderline;

    /**
     * The argument order matches the field order, not the slot order used in
     * AddTextdialogBindingImpl, so etText comes first even though its view sits in slot 2.
     * Swapping two arguments of the same type, such as two ImageViews, would still compile but
     * would put the wrong view in each field.
     */
    protected AddTextdialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   EditText etText, LinearLayout frameAddText, ImageView imgColor, ImageView imgFont,
                                   ImageView imgFontstyle, ImageView imgKeybourd, ImageView imgTextClose,
                                   ImageView imgTextDone, LinearLayout liColor, LinearLayout liFont,
                                   LinearLayout liKeybourd, LinearLayout liReset, LinearLayout liStyle,
                                   RelativeLayout linearFont, RelativeLayout rlBottom, RelativeLayout rlTop,
                                   RecyclerView rvColors, RecyclerView rvFonts, LinearLayout textBold,
                                   LinearLayout textItalik, LinearLayout textUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.frameAddText = frameAddText;
        this.imgColor = imgColor;
        this.imgFont = imgFont;
        this.imgFontstyle = imgFontstyle;
        this.imgKeybourd = imgKeybourd;
        this.imgTextClose = imgTextClose;
        this.imgTextDone = imgTextDone;
        this.liColor = liColor;
        this.liFont = liFont;
        this.liKeybourd = liKeybourd;
        this.liReset = liReset;
        this.liStyle = liStyle;
        this.linearFont = linearFont;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
        this.rvColors = rvColors;
        this.rvFonts = rvFonts;
        this.textBold = textBold;
        this.textItalik = textItalik;
        this.textUnderline = textUnderline;
    }

    /**
     * With attachToRoot true the dialog tree is added to root; with false, root is used only for
     * layout parameters.
     */
    public static AddTextdialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddTextdialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Returns the binding that inflateInternal builds for the new root, cast by the explicit
        // type argument.
        return ViewDataBinding.<AddTextdialogBinding>inflateInternal(inflater, R.layout.add_textdialog, root, attachToRoot, component);
    }

    public static AddTextdialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddTextdialogBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with no attach leaves the root unattached and without parent layout
        // parameters until the caller adds it.
        return ViewDataBinding.<AddTextdialogBinding>inflateInternal(inflater, R.layout.add_textdialog, null, false, component);
    }

    /**
     * The view must be the root of an add_textdialog inflation; bind returns its binding rather
     * than inflating anything.
     */
    public static AddTextdialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddTextdialogBinding bind(View view, Object component) {
        // The cast relies on the lookup being keyed by the add_textdialog id.
        return (AddTextdialogBinding)bind(component, view, R.layout.add_textdialog);
    }
}
