/*
 * Holds typed references to seven views of layout_register_gender and static factories that
 * inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, using DataBindingUtil's default component when none is passed.
 * LayoutRegisterGenderBindingImpl is a subclass whose constructor fills the fields.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberex.video.chat.widget.FontTextView;
import com.cuteupro.videochat.R;

public abstract class LayoutRegisterGenderBinding extends ViewDataBinding {
  @NonNull
  public final View femaleBg;

  @NonNull
  public final FontTextView femaleLabel;

  @NonNull
  public final View icFemale;

  @NonNull
  public final View icMale;

  @NonNull
  public final View maleBg;

  @NonNull
  public final FontTextView maleLabel;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount sets how many observable slots the parent allocates. The view fields are
   * final, so they are set once here.
   */
  public LayoutRegisterGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View femaleBg, FontTextView femaleLabel, View icFemale, View icMale, View maleBg,
      FontTextView maleLabel, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleBg = femaleBg;
    this.femaleLabel = femaleLabel;
    this.icFemale = icFemale;
    this.icMale = icMale;
    this.maleBg = maleBg;
    this.maleLabel = maleLabel;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutRegisterGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRegisterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegisterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutRegisterGenderBinding>inflateInternal(inflater, R.layout.layout_register_gender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRegisterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRegisterGenderBinding>inflateInternal(inflater, R.layout.layout_register_gender, null, false, component);
  }

  public static LayoutRegisterGenderBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout's tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegisterGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (LayoutRegisterGenderBinding)bind(component, view, R.layout.layout_register_gender);
  }
}
