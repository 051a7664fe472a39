/*
 * Binds one album tile. The root and albumImage are found by their binding tags in a two-slot
 * array, and setItem marks the item dirty and asks for a rebind. executeBindings reads and clears
 * the flags under the lock. If the item changed or everything was invalidated, it chooses the
 * tile's URI from the item's type and hands it to albumImage.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberex.video.chat.BR;
import com.jalberex.video.chat.business.album.vo.AlbumType;

/**
 * Slot 0 is the root, slot 1 albumImage, both found by tag. A video tile shows its cover, a photo
 * its url.
 */
public class ItemAlbumBindingImpl extends ItemAlbumBinding {

    public ItemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the view.
        this.albumImage.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.item is the only variable; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.jalberex.video.chat.business.album.vo.AlbumEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.jalberex.video.chat.business.album.vo.AlbumEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed with any pending 0x2, so a full rebind requested earlier still happens.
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
        com.jalberex.video.chat.business.album.vo.AlbumEntity item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            String uri = null;
            if (item != null) {
                // Example: an item whose getType() equals AlbumType.VIDEO.getType() gives its
                // cover; any other type gives getUrl().
                uri = item.getType() == AlbumType.VIDEO.getType() ? item.getCover() : item.getUrl();
            }
            // A null item leaves uri null, and that null is still passed to the view.
            this.albumImage.setImageURI(uri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
