/*
 * Exposes a grid cell's card and ad container to callers as fields of the base binding.
 * Construction maps three slots, casts slot 1 to CardView and slot 2 to FrameLayout, tags the root
 * with this binding and requests a rebind. The binding carries no variables, so each rebind only
 * clears mDirtyFlags.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding with no variables or expressions. Unlike adlayout_grid, the root LinearLayout here has no
 * id, so it is not a field.
 */
public class AdlayoutGrid1BindingImpl extends AdlayoutGrid1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.card_poster, 1);
        // rl_ad, in slot 2, is the last id, so mapBindings is sized 3 to include the root at slot
        // 0.
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_ad, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdlayoutGrid1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdlayoutGrid1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's binding tag from the root. setRootTag below then stores this
        // binding on the root, and later bind calls return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings uses to clear it, so a
            // long write is never seen half done.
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
            // This is the end of every scheduled pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
