/*
 * Keeps the card's nameTv in step with the bound user. setItem and invalidateAll set dirty bits
 * and request a rebind. executeBindings later reads and clears those bits under the object's lock
 * and writes the username. No field of the item is observed, so changing the same user object does
 * not refresh the text until setItem is called again.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberex.video.chat.BR;
import com.cuteupro.videochat.R;

/**
 * Slot 0 is the root and nameTv (1) is found by tag, recommendUserAge (2) by id. Binds nameTv to
 * item.username.
 */
public class ItemRecommendV2BindingImpl extends ItemRecommendV2Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only recommendUserAge has an id entry, and mapBindings places it at index 2.
        sViewsWithIds.put(R.id.recommendUserAge, 2);
    }

    public ItemRecommendV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root, nameTv and recommendUserAge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemRecommendV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.nameTv.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes nameTv even before any item is set,
        // giving null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((com.aig.pepper.feed.rest.dto.Feed.PopularUser) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.aig.pepper.feed.rest.dto.Feed.PopularUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit along with the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aig.pepper.feed.rest.dto.Feed.PopularUser item = mItem;
        // 0x3 matches either bit. After construction the flags are 0x2, so with no item the text
        // is set to null; after setItem they are 0x1 and the user's username is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameTv.setText(item != null ? item.getUsername() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
