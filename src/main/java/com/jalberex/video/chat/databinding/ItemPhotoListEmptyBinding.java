package com.jalberex.video.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_photo_list_empty, the empty view of photo and record lists: one text.
 */
public abstract class ItemPhotoListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  public ItemPhotoListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }
}
