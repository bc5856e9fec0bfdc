/*
 * Connects the posters fragment layout to its binding fields. The static id table puts the poster
 * list in slot 1 and the progress bar in slot 2 of the array that mapBindings fills from the root,
 * with the root layout itself in slot 0. The private constructor hands those slots to the
 * superclass fields. Rebinding runs off mDirtyFlags: invalidateAll sets a bit and asks for a
 * rebind, hasPendingBindings reports any set bit, and executeBindings clears them.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding whose one variable, viewModels, appears in no expression. Setting it only stores it, and
 * executeBindings only clears the dirty flag.
 */
public class PostersfragmentBindingImpl extends PostersfragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rv_poster_list, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.progressBar, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PostersfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostersfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing observable is watched, so onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the root so a
        // later bind() on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 of the mapping below, the bit not tied to viewModels, so a full
                // rebind is asked for without marking the variable as changed.
                mDirtyFlags = 0x2L;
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
        // Any id other than viewModels returns false, telling the caller this layout has no such
        // variable.
        if (com.brivenex.postermaker.cardmaker.art.BR.viewModels == variableId) {
            setViewModels((com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModels(@Nullable com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel ViewModels) {
        // The layout reads the variable in no expression, so it is only held, and no rebind
        // is asked for.
        this.mViewModels = ViewModels;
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
    /* flag mapping
        flag 0 (0x1L): viewModels
        flag 1 (0x2L): null
    flag mapping end*/
}
