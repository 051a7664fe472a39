/*
 * Builds the concrete match-record binding. mapBindings turns the inflated tree into a three-slot
 * array, the constructor casts the slots into the base fields, and a dirty-flag bitmask tracks
 * pending rebind work. The layout has no variables, so the only work is the included emptyView
 * binding's. invalidateAll and executeBindings forward to emptyView, and a whole-object change
 * reported by emptyView sets bit 0. mDirtyFlags is read and written only under synchronized(this).
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

public class FragmentInnerMatchRecordBindingImpl extends FragmentInnerMatchRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slot 1 the included layout and slot 2 the recycler
        // view. The include is declared inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_photo_list_empty"},
            new int[] {1},
            new int[] {com.cuteupro.videochat.R.layout.item_photo_list_empty});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no expressions, and it still gets slot 2 so it can be
        // exposed as a field.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInnerMatchRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentInnerMatchRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for emptyView, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.jalberex.video.chat.databinding.ItemPhotoListEmptyBinding) bindings[1]
            , (com.jalberex.video.chat.widget.SlidingRecyclerView) bindings[2]
            );
        // Registers emptyView as a child, so its changes reach onFieldChange with local field id
        // 0.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here, because emptyView.invalidateAll below already marks the
                // child.
                mDirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, for example 0x1 after emptyView changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData under the same owner.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.jalberex.video.chat.databinding.ItemPhotoListEmptyBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyView(com.jalberex.video.chat.databinding.ItemPhotoListEmptyBinding EmptyView, int fieldId) {
        // Only field id 0, the whole-object change, marks this binding dirty. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during execution sets a
            // fresh bit for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
