/*
 * Builds the concrete binding for activity_edit_screen: a static table gives each of the seventeen
 * view ids a slot, mapBindings walks the root once and fills an array with the root at slot 0 and
 * each view at its slot, and the private constructor casts those slots into the superclass's view
 * fields. Binding state is the mDirtyFlags bits: invalidateAll sets a bit and asks for a rebind,
 * hasPendingBindings tests for any set bit, and executeBindings clears them without writing to any
 * view, each under the instance's lock.
 */
package com.brivenex.postermaker.cardmaker.art.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding whose one variable, viewmodel1, appears in no expression. Setting it only stores it, and
 * executeBindings only clears the dirty flag.
 */
public class ActivityEditScreenBindingImpl extends ActivityEditScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings returns; slot 0 is the
        // root's, so these run from 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_back, 1);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_undo, 2);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_redo, 3);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.img_save, 4);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.card, 5);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_1, 6);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.frame_11, 7);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.photo_edit, 8);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.layers_view, 9);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.layers_ic, 10);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_add_text, 11);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_gallery, 12);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_stickers, 13);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_background, 14);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_shapes, 15);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.li_text_area, 16);
        sViewsWithIds.put(com.brivenex.postermaker.cardmaker.art.R.id.rl_ad, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the seventeen id slots plus slot 0 for the root; every slot in
        // sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEditScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by id, not in order: img_back was given slot 1, so bindings[1]
        // becomes imgBack, while imgUndo comes from slot 2 and imgRedo from slot 3 even though
        // imgRedo is the earlier parameter.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Slot 0 holds the layout's root view, and the cast requires that root to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings; setRootTag then tags the root with this
        // binding so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 flag bits, so it narrows the flags to
        // 0x2L and schedules the first rebind.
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
        // Only BR.viewmodel1 is claimed; any other id returns false and the value is ignored, and
        // a non-null value that is not an EditViewModel makes the cast throw ClassCastException.
        if (com.brivenex.postermaker.cardmaker.art.BR.viewmodel1 == variableId) {
            setViewmodel1((com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel1(@Nullable com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel Viewmodel1) {
        // The layout reads the variable in no expression, so it is only held, and no rebind
        // is asked for.
        this.mViewmodel1 = Viewmodel1;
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
        flag 0 (0x1L): viewmodel1
        flag 1 (0x2L): null
    flag mapping end*/
}
