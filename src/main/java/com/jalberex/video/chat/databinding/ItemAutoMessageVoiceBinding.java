/*
 * Holds the eight views of a voice row and its AutoMessageModel, for code that fills the row
 * itself. A subclass implements setModel. inflate creates the row from the layout with the data
 * binding library's default component, and bind wraps views that already exist. getModel returns
 * what setModel stored, or null before setModel is called. The view fields are final and set once
 * in the constructor.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel;

/**
 * Binding for R.layout.item_auto_message_voice, a voice row of the greeting editor.
 * AutoMessageAdapter shows the row from model (BR.model) itself.
 */
public abstract class ItemAutoMessageVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView editText2;

  @NonNull
  public final LinearLayout layoutVoiceTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteVoice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Typed as a plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View voiceClick;

  /**
   * voiceRoot and layoutVoiceTime are the containers among these views; none of the views is bound
   * to the model.
   */
  @NonNull
  public final FrameLayout voiceRoot;

  @Bindable
  protected AutoMessageModel mModel;

  public ItemAutoMessageVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editText2,
      LinearLayout layoutVoiceTime,
      TextView tvDelete,
      TextView tvDeleteVoice,
      TextView tvText,
      TextView tvVoiceTime,
      View voiceClick,
      FrameLayout voiceRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText2 = editText2;
    this.layoutVoiceTime = layoutVoiceTime;
    this.tvDelete = tvDelete;
    this.tvDeleteVoice = tvDeleteVoice;
    this.tvText = tvText;
    this.tvVoiceTime = tvVoiceTime;
    this.voiceClick = voiceClick;
    this.voiceRoot = voiceRoot;
  }

  public abstract void setModel(@Nullable AutoMessageModel model);

  @Nullable
  public AutoMessageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAutoMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent gives the row its layout params without adding it to the
    // parent, as a list item needs.
    return ViewDataBinding.<ItemAutoMessageVoiceBinding>inflateInternal(inflater, R.layout.item_auto_message_voice, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from item_auto_message_voice, or the cast
   * fails.
   */
  public static ItemAutoMessageVoiceBinding bind(@NonNull View view) {
    return (ItemAutoMessageVoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_auto_message_voice);
  }
}
