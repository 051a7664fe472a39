/*
 * Declares the typed view fields of the multi-chat fragment layout, along with static factories
 * that inflate that layout or bind an existing view to it. Every factory ends in the data binding
 * library, keyed by R.layout.fragment_multi_chat. The overloads without a component argument pass
 * the default component from DataBindingUtil.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalberex.video.chat.widget.CommonTabLayout;
import com.cuteupro.videochat.R;

public abstract class FragmentMultiChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView ivCustomerSearch;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvRedPacketTips;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the view references already found by the concrete binding and passes the local field
   * count straight to the base class.
   */
  public FragmentMultiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEdit, ImageView ivCustomerSearch, ImageView ivHelp,
      ConstraintLayout mConstraintLayout, CommonTabLayout tabLayout, TextView tvRedPacketTips,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.ivCustomerSearch = ivCustomerSearch;
    this.ivHelp = ivHelp;
    this.mConstraintLayout = mConstraintLayout;
    this.tabLayout = tabLayout;
    this.tvRedPacketTips = tvRedPacketTips;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMultiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view has no parent layout parameters until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_multi_chat and builds its binding, and the generic parameter
    // types the result as this class.
    return ViewDataBinding.<FragmentMultiChatBinding>inflateInternal(inflater, R.layout.fragment_multi_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMultiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiChatBinding>inflateInternal(inflater, R.layout.fragment_multi_chat, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_multi_chat; the view must come from that layout.
   */
  public static FragmentMultiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so a view from another layout fails here or inside
    // the library.
    return (FragmentMultiChatBinding)bind(component, view, R.layout.fragment_multi_chat);
  }
}
