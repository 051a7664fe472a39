package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.layout_live_phone, a call coming in during a live: the caller's avatar and
 * name, the countdown, decline and accept.
 */
public abstract class LayoutLivePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAccept;
  @NonNull
  public final ImageView btnDecline;
  @NonNull
  public final SimpleDraweeView headImg;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTime;

  public LayoutLivePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAccept, ImageView btnDecline, SimpleDraweeView headImg, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.headImg = headImg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutLivePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutLivePhoneBinding>inflateInternal(inflater, R.layout.layout_live_phone,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
