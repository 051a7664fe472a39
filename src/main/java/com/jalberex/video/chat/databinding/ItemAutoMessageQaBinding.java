/*
 * Holds the views of a question row, together with the model given to it, for code that fills the
 * row itself. A subclass supplies setModel. inflate creates the views and bind wraps views that
 * already exist, both through the data binding library with its default component. getModel
 * returns the field that setModel fills, or null before setModel is called.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel;

/**
 * Binding for R.layout.item_auto_message_qa, a question row of the greeting editor.
 * AutoMessageAdapter shows the question and its answers from model (BR.model) itself.
 */
public abstract class ItemAutoMessageQaBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * A nested list inside the row; nothing in this class sets its adapter or items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected AutoMessageModel mModel;

  public ItemAutoMessageQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      RecyclerView recyclerView,
      TextView tvChange,
      TextView tvDelete,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.tvChange = tvChange;
    this.tvDelete = tvDelete;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable AutoMessageModel model);

  @Nullable
  public AutoMessageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAutoMessageQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row takes the parent's layout params without being
    // added to it, as a RecyclerView item must be.
    return ViewDataBinding.<ItemAutoMessageQaBinding>inflateInternal(inflater, R.layout.item_auto_message_qa, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from item_auto_message_qa, or the cast
   * fails.
   */
  public static ItemAutoMessageQaBinding bind(@NonNull View view) {
    return (ItemAutoMessageQaBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_auto_message_qa);
  }
}
