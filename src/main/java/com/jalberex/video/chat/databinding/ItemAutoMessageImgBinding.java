/*
 * Declares the views and the model variable of one photo row in the greeting editor, plus
 * factories that inflate item_auto_message_img or wrap a view already inflated from it. setModel
 * is abstract, for a subclass to implement; getModel only returns the stored field.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cuteupro.videochat.R;
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel;

/**
 * Binding for R.layout.item_auto_message_img, a photo row of the greeting editor: sdvAlbum shows
 * the picked photo, model (BR.model).content, and sdvAlbumDelete shows while there is one.
 */
public abstract class ItemAutoMessageImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView editText3;

  @NonNull
  public final SimpleDraweeView sdvAlbum;

  @NonNull
  public final SimpleDraweeView sdvAlbumDelete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvText;

  /**
   * Null until setModel is called, so getModel returns null until then.
   */
  @Bindable
  protected AutoMessageModel mModel;

  public ItemAutoMessageImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editText3,
      SimpleDraweeView sdvAlbum,
      SimpleDraweeView sdvAlbumDelete,
      TextView tvDelete,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText3 = editText3;
    this.sdvAlbum = sdvAlbum;
    this.sdvAlbumDelete = sdvAlbumDelete;
    this.tvDelete = tvDelete;
    this.tvText = tvText;
  }

  /**
   * Abstract here: storing the model and updating the row are left to the subclass.
   */
  public abstract void setModel(@Nullable AutoMessageModel model);

  @Nullable
  public AutoMessageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAutoMessageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same one the bind factory below passes.
    return ViewDataBinding.<ItemAutoMessageImgBinding>inflateInternal(inflater, R.layout.item_auto_message_img, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from item_auto_message_img, or the cast
   * fails.
   */
  public static ItemAutoMessageImgBinding bind(@NonNull View view) {
    return (ItemAutoMessageImgBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_auto_message_img);
  }
}
