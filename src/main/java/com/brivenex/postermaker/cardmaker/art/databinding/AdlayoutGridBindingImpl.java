/*
 * Fills the AdlayoutGridBinding fields from a three-slot array made by mapBindings: slot 0 is the
 * root, and slots 1 and 2 come from the id table. There are no variables or expressions, so
 * executeBindings only clears the dirty flags.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdlayoutGridBindingImpl extends AdlayoutGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // card_poster goes to slot 1 and becomes cardPoster; rl_ad goes to slot 2 and becomes
        // rlAd.
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.card_poster, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_ad, 2);
    }

    public AdlayoutGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdlayoutGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed as li1, so li1 is the root view rather than a child of it.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag that mapBindings read on the root; setRootTag then records this binding
        // on the view.
        this.li1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables; requestRebind schedules
                // executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
