package com.jalberex.video.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_pre_match, the match page's waiting layer: the status bar's room
 * and the close button, whose clicks go to the clickListener variable.
 */
public abstract class LayoutPreMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMatchClose;

  @NonNull
  public final View stateBarView;

  protected View.OnClickListener mClickListener;

  public LayoutPreMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMatchClose, View stateBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMatchClose = btnMatchClose;
    this.stateBarView = stateBarView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
