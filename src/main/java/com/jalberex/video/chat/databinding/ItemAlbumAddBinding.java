package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_album_add, the "add" tile of the album strip: no views bound, no
 * variables.
 */
public abstract class ItemAlbumAddBinding extends ViewDataBinding {
  public ItemAlbumAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
