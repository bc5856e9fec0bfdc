/*
 * Maps the sticker selection layout's top bar, back image, title, tab strip and pager into the
 * base binding, then keeps only a dirty flag. The private constructor receives the array that
 * mapBindings built, casts each slot, and tags the root. All later work on the binding is to
 * invalidate, check and clear mDirtyFlags under the object's lock. The TabLayout and ViewPager2
 * are only exposed as fields, and nothing in this class connects them.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding with no variables or expressions. setVariable accepts every id, and executeBindings
 * only clears the dirty flag.
 */
public class ActivityStickersSelectionBindingImpl extends ActivityStickersSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_top, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_back, 2);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.tv_title, 3);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.tab_catagory, 4);
        // Slot 5 is the highest id slot, so the array passed to mapBindings needs 6 entries.
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStickersSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStickersSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: back image 2, top bar 1, tabs 4, title 3, pager
        // 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single bit meaning that everything must be rebound. With no
                // variables, there is no other bit to set.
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
        // No observable fields are registered (the local field count is 0), so no change callback
        // ever reaches here.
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
