/*
 * Declares the album tile's image view and the item it shows; the subclass implements setItem so
 * that the image follows the item on each rebind.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalberex.video.chat.business.album.vo.AlbumEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_album: one album tile showing item (BR.item).
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView albumImage;

  /**
   * Read by getItem and by the rebind; a null item leaves the tile with no image URI.
   */
  @Bindable
  public AlbumEntity mItem;

  public ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView albumImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumImage = albumImage;
  }

  public abstract void setItem(@Nullable AlbumEntity item);

  @Nullable
  public AlbumEntity getItem() {
    return mItem;
  }
}
