package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

/**
 * Binding for R.layout.layout_multi_noface_blur, the no-face blur notice: its remove button.
 */
public abstract class LayoutMultiNofaceBlurBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRemove;

  public LayoutMultiNofaceBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
  }

  @NonNull
  public static LayoutMultiNofaceBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutMultiNofaceBlurBinding>inflateInternal(inflater, R.layout.layout_multi_noface_blur,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
