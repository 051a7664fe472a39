/*
 * Holds the four views of a text row and its AutoMessageModel. A subclass implements setModel and
 * does the binding. inflate creates the row from the layout through the data binding library's
 * default component, and bind wraps views that already exist. getModel returns what setModel
 * stored, or null before setModel is called.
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
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel;

/**
 * Binding for R.layout.item_auto_message_text, a text row of the greeting editor: editText shows
 * model (BR.model).content.
 */
public abstract class ItemAutoMessageTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * tvChange, tvDelete and tvText are not bound to the model; the subclass never writes them.
   */
  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected AutoMessageModel mModel;

  public ItemAutoMessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      TextView tvChange,
      TextView tvDelete,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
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
  public static ItemAutoMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row gets the parent's layout params but is not added, which a
    // list needs before it places the row itself.
    return ViewDataBinding.<ItemAutoMessageTextBinding>inflateInternal(inflater, R.layout.item_auto_message_text, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from item_auto_message_text, or the cast
   * fails.
   */
  public static ItemAutoMessageTextBinding bind(@NonNull View view) {
    return (ItemAutoMessageTextBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_auto_message_text);
  }
}
