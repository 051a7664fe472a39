/*
 * Holds an album cell's lock icon and photo view as final fields, set once in the constructor.
 * There is no variable, so callers fill both views directly.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_profile_photo, an album cell: the photo and its lock.
 */
public abstract class ItemProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final SimpleDraweeView photoImg;

  public ItemProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lockImg, SimpleDraweeView photoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockImg = lockImg;
    this.photoImg = photoImg;
  }
}
