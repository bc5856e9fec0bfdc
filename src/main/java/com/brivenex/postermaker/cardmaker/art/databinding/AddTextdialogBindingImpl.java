/*
 * Fills the AddTextdialogBinding fields from a view tree and runs the binding life cycle for a
 * layout that has no variables or expressions. A static table gives each view with an id a slot.
 * mapBindings walks the root and returns a 22-slot array with the root in slot 0, and the private
 * constructor casts each slot to its field. Dirty flags record whether a rebind is pending, and
 * executeBindings only clears them because nothing is bound.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddTextdialogBindingImpl extends AddTextdialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 21 and leaves slot 0 for the root; for example, img_color
        // goes to slot 21 and becomes the imgColor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.frame_add_text, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.et_text, 2);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_bottom, 3);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_top, 4);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_text_close, 5);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_text_done, 6);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.linear_font, 7);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_reset, 8);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.text_bold, 9);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.text_underline, 10);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.text_italik, 11);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rv_fonts, 12);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rv_colors, 13);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_keybourd, 14);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_keybourd, 15);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_font, 16);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_font, 17);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_style, 18);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_fontstyle, 19);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_color, 20);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_color, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AddTextdialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 covers slot 0 for the root plus slots 1 to 21 from sViewsWithIds, so it has
        // to grow whenever a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AddTextdialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order, so the indexes jump around: etText
        // takes slot 2 and frameAddText slot 1. The 0 means that no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then stores this
        // binding on root so DataBindingUtil can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; requestRebind then schedules
                // executeBindings unless a rebind is already pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // change made on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing; the result is true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; after this, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
