package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

/**
 * Binding for R.layout.fragment_message_manager: the title bar (an included binding), the two rows
 * and the "set / not set" label of the greeting templates row.
 */
public abstract class FragmentMessageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSelectMan;

  @NonNull
  public final LinearLayout layoutWelcomeTemp;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvSet;

  public FragmentMessageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSelectMan,
      LinearLayout layoutWelcomeTemp,
      LayoutToolbarBinding toolbarLayout,
      TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSelectMan = layoutSelectMan;
    this.layoutWelcomeTemp = layoutWelcomeTemp;
    this.toolbarLayout = toolbarLayout;
    this.tvSet = tvSet;
  }

  @NonNull
  public static FragmentMessageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMessageManagerBinding>inflateInternal(inflater, R.layout.fragment_message_manager, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from fragment_message_manager, or the cast
   * fails.
   */
  public static FragmentMessageManagerBinding bind(@NonNull View view) {
    return (FragmentMessageManagerBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_message_manager);
  }
}
