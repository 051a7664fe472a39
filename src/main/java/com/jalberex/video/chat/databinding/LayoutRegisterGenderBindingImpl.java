/*
 * Fills the register-gender layout's view fields from the inflated tree and stores no variables or
 * observed data. Six ids map to slots 1 to 6, and the root, found by its tag, sits in slot 0.
 * Dirty tracking only makes the binding report pending work until its first pass, which clears the
 * flag and sets nothing on the views.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cuteupro.videochat.R;

public class LayoutRegisterGenderBindingImpl extends LayoutRegisterGenderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the tagged root, so the ids start at slot 1.
        sViewsWithIds.put(R.id.maleBg, 1);
        sViewsWithIds.put(R.id.icMale, 2);
        sViewsWithIds.put(R.id.maleLabel, 3);
        sViewsWithIds.put(R.id.femaleBg, 4);
        sViewsWithIds.put(R.id.icFemale, 5);
        sViewsWithIds.put(R.id.femaleLabel, 6);
    }

    public LayoutRegisterGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRegisterGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no per-variable state to track.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to push. Clearing the flag is all the pass does, and it makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
