/*
 * Binds the share screen's views to the base binding's fields when the object is built, then
 * tracks one dirty flag that only invalidateAll ever sets. mapBindings fills an 11-entry array,
 * the constructor casts each entry to the type its field needs, and the root is then tagged with
 * this binding. After that, invalidateAll, hasPendingBindings and executeBindings share only
 * mDirtyFlags, which they read and write under the object's lock.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding with no layout variables or expressions. The root RelativeLayout has no id, so it is
 * held only as mboundView0; the ten id slots run from 1 to 10 in layout order.
 */
public class ActivityShareScreenBindingImpl extends ActivityShareScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_share_data, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_bottom, 2);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_1, 3);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_wp, 4);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_insta, 5);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_snap, 6);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_fb, 7);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_more, 8);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_done, 9);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_ad, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShareScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot in sViewsWithIds, which is 10 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityShareScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in its own order, so the indexes jump about: 1, 3,
        // 9, 7, 5, 8, 6, 4, 10, 2. Slot 10 (rl_ad) is cast to FrameLayout and slot 2 (rl_bottom)
        // to RelativeLayout, so these casts must change if the layout changes those view types.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with 1 and asks requestRebind to schedule the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag the binding uses, since it has no variables to track
                // separately.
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
            // The synchronized block keeps this 64-bit write and the read in hasPendingBindings
            // from seeing each other half done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
