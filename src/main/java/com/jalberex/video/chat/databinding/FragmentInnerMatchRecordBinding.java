/*
 * Binds the fragment_inner_match_record layout to two typed fields: an included empty-state
 * binding and a SlidingRecyclerView. The constructor sets the fields once, and they stay final.
 * The static inflate overloads create the view tree through ViewDataBinding.inflateInternal, and
 * bind wraps a view that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms, so every path
 * ends at the same layout id.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberex.video.chat.widget.SlidingRecyclerView;
import com.cuteupro.videochat.R;

public abstract class FragmentInnerMatchRecordBinding extends ViewDataBinding {
  /**
   * This holds the binding of an included layout, not a View, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ItemPhotoListEmptyBinding emptyView;

  @NonNull
  public final SlidingRecyclerView recyclerView;

  public FragmentInnerMatchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPhotoListEmptyBinding emptyView, SlidingRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentInnerMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInnerMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters, and the new view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentInnerMatchRecordBinding>inflateInternal(inflater, R.layout.fragment_inner_match_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInnerMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInnerMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned root view has no parent, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentInnerMatchRecordBinding>inflateInternal(inflater, R.layout.fragment_inner_match_record, null, false, component);
  }

  public static FragmentInnerMatchRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerMatchRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_inner_match_record, since the
    // lookup is keyed on that layout id.
    return (FragmentInnerMatchRecordBinding)bind(component, view, R.layout.fragment_inner_match_record);
  }
}
