/*
 * Backs the voice-row binding: it looks up all eight child views by id once and keeps the model,
 * but reads nothing from it. setModel stores the model, sets bit 0x1 and asks for a rebind, while
 * executeBindings only clears the bits. hasPendingBindings is true from construction until the
 * first pass runs.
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
public class ItemAutoMessageVoiceBindingImpl extends ItemAutoMessageVoiceBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match a cast in the private constructor, from editText2 at 1 to
        // voiceRoot at 8; a type mismatch throws ClassCastException when the row is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText2, 1);
        sViewsWithIds.put(R.id.layoutVoiceTime, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
        sViewsWithIds.put(R.id.tvDeleteVoice, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.tvVoiceTime, 6);
        sViewsWithIds.put(R.id.voiceClick, 7);
        sViewsWithIds.put(R.id.voiceRoot, 8);
    }

    public ItemAutoMessageVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemAutoMessageVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so bind or getBinding on that view later returns
        // this object instead of a new one.
        setRootTag(root);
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
        // Only BR.model is accepted. Any other id returns false, and an object that is not an
        // AutoMessageModel under BR.model throws ClassCastException.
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
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model field is observed, so nothing inside the model can mark this row dirty.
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
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
