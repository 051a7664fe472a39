/*
 * Holds the three views of one answer line and its QAItemModel. A subclass implements setModel.
 * inflate creates the views and bind wraps existing ones, both through the data binding library's
 * default component. getModel returns what setModel stored, or null before setModel is called.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.business.mine.princess.automessage.vo.QAItemModel;

/**
 * Binding for R.layout.item_auto_message_qa_layout, one answer of a question row: etAnswer shows
 * model (BR.model).selectItem, etAutoMessage its reply, repeatItem.
 */
public abstract class ItemAutoMessageQaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etAutoMessage;

  /**
   * Not bound to the model; the subclass never writes it.
   */
  @NonNull
  public final TextView tvIndex;

  @Bindable
  protected QAItemModel mModel;

  public ItemAutoMessageQaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAnswer,
      EditText etAutoMessage,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.etAutoMessage = etAutoMessage;
    this.tvIndex = tvIndex;
  }

  public abstract void setModel(@Nullable QAItemModel model);

  @Nullable
  public QAItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAutoMessageQaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the answer line the parent's layout params
    // without adding it, so it can be added later.
    return ViewDataBinding.<ItemAutoMessageQaLayoutBinding>inflateInternal(inflater, R.layout.item_auto_message_qa_layout, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from item_auto_message_qa_layout, or the
   * cast fails.
   */
  public static ItemAutoMessageQaLayoutBinding bind(@NonNull View view) {
    return (ItemAutoMessageQaLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_auto_message_qa_layout);
  }
}
