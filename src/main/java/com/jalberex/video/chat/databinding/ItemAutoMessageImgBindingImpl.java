/*
 * Connects an image row's two picture views to an AutoMessageModel. setModel stores the model and
 * sets a dirty bit. The data binding library later calls executeBindings, which takes and clears
 * the bits under a lock and redraws only when one of them is set. The constructor looks the views
 * up once and then calls invalidateAll, so the first pass runs even before any model is given.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberex.video.chat.BR;
import com.cuteupro.videochat.R;

/**
 * Slot 0 is the root, found by tag; sdvAlbum (1), sdvAlbumDelete (2) by tag; the rest by id. Binds
 * sdvAlbum to model.content and sdvAlbumDelete's visibility to whether there is one.
 */
public class ItemAutoMessageImgBindingImpl extends ItemAutoMessageImgBinding {

    /**
     * Maps view ids to slot numbers in the array that mapBindings fills; each number must match a
     * cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText3, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.tvText, 5);
    }

    public ItemAutoMessageImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemAutoMessageImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags served only to find these views; clearing them leaves the tag free for other
        // code.
        this.sdvAlbum.setTag(null);
        this.sdvAlbumDelete.setTag(null);
        ((View) bindings[0]).setTag(null);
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
        // No model field is observed, so edits inside the model after setModel reach the views
        // only when setModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy, then clear under the lock: a bit that setModel sets while the views update
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel model = mModel;
        // Example: after setModel the bits are 0x1, and 0x1 & 0x3 = 1, so both views update; with
        // the bits at 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty content means no photo is picked yet: the tile is cleared and has nothing to
            // delete.
            boolean hasPhoto = model != null && !model.getContent().isEmpty();
            this.sdvAlbum.setImageURI(hasPhoto ? model.getContent() : null);
            this.sdvAlbumDelete.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
