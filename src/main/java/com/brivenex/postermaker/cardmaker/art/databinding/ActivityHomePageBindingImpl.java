/*
 * Builds the binding for activity_home_page: sViewsWithIds gives the pager, banner frame, two tab
 * rows and their icons slots 1 to 6, mapBindings fills those slots and puts the root in slot 0,
 * and the constructor casts them into the superclass fields. The viewmodel value is only held for
 * getViewmodel, and the dirty flags only record that a rebind is pending.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding whose one variable, viewmodel, appears in no expression. Setting it only stores it, and
 * executeBindings only clears the dirty flag.
 */
public class ActivityHomePageBindingImpl extends ActivityHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.viewPager, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_ad, 2);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_templates, 3);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_template, 4);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_my_work, 5);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_mywork, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the six id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: imgMywork is first
        // but comes from slot 6, and viewPager is last but comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits value left by the field initializer with 0x2L and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for BR.viewmodel; a non-null value that is not a DataListViewModel
        // makes the cast throw ClassCastException.
        if (com.brivenex.postermaker.cardmaker.art.BR.viewmodel == variableId) {
            setViewmodel((com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel Viewmodel) {
        // The layout reads the variable in no expression, so it is only held, and no rebind
        // is asked for.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
