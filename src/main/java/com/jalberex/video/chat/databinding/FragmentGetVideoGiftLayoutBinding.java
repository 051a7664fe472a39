/*
 * Declares the received video red-envelope dialog's binding: fields for the send button, the
 * envelope image, its name and remark, and the translate toggle. It exposes views only, with no
 * variables and no inflate or bind helpers of its own.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.fragment_get_video_gift_layout, the received video red-envelope dialog:
 * its image, name and remark, the translation toggle and the send button.
 */
public abstract class FragmentGetVideoGiftLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  /**
   * A Fresco image view, so the envelope picture is loaded through that library's image pipeline.
   */
  @NonNull
  public final SimpleDraweeView ivEnvelope;

  @NonNull
  public final TextView tvEnvelopeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Fields are assigned in parameter order, so callers must pass the views in exactly that order.
   */
  public FragmentGetVideoGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend,
      SimpleDraweeView ivEnvelope,
      TextView tvEnvelopeName,
      TextView tvRemark,
      TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.ivEnvelope = ivEnvelope;
    this.tvEnvelopeName = tvEnvelopeName;
    this.tvRemark = tvRemark;
    this.tvTranslate = tvTranslate;
  }
}
