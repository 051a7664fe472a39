/*
 * Backs the question-row binding: it finds the five child views once and keeps the model, but
 * binds nothing from it. setModel stores the model, sets a dirty bit and asks for a rebind.
 * executeBindings then only clears the bits, so the views show whatever the code holding this
 * binding writes into them.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberex.video.chat.BR;
import com.cuteupro.videochat.R;

/**
 * Slot 0 is the root, found by tag; the rest by id. The model is only held: the adapter shows the
 * row.
 */
public class ItemAutoMessageQaBindingImpl extends ItemAutoMessageQaBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number here must match a cast in the private constructor: editText is slot 1 and
        // tvText is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvChange, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.tvText, 5);
    }

    public ItemAutoMessageQaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemAutoMessageQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; hasPendingBindings stays true until executeBindings
                // clears it.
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
        // Only BR.model is known. Any other id returns false, so the caller can tell the variable
        // is not in this layout, and an object of the wrong type under BR.model throws
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.model hear of the new model right away,
        // before any rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is drawn from the model, so a pass only clears the bits, and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
