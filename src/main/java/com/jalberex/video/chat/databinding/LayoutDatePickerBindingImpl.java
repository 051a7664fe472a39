/*
 * Finds the three wheels of an inflated date picker and passes them to the parent's fields. The
 * layout binds no expressions, so the dirty-flag cycle only records whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cuteupro.videochat.R;

/**
 * No variables: slot 0 is the root, found by tag; slots 1-3 are the wheels, found by id.
 */
public class LayoutDatePickerBindingImpl extends LayoutDatePickerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its view's slot. The constructor casts slots 1 to 3 as day, month and
        // year, and this order must match these numbers.
        sViewsWithIds.put(R.id.wvDay, 1);
        sViewsWithIds.put(R.id.wvMonth, 2);
        sViewsWithIds.put(R.id.wvYear, 3);
    }

    public LayoutDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: the root plus the three wheels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalberex.video.chat.widget.wheel.WheelView) bindings[1]
            , (com.jalberex.video.chat.widget.wheel.WheelView) bindings[2]
            , (com.jalberex.video.chat.widget.wheel.WheelView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for invalidateAll, since nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused with false because the layout declares no variables.
        return false;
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
