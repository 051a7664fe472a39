/*
 * Exposes the date picker's day, month and year WheelViews as final fields set once by the
 * constructor. The layout has no binding variables, so callers configure and read the wheels
 * directly through these fields.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalberex.video.chat.widget.wheel.WheelView;

/**
 * Binding for R.layout.layout_date_picker, the date picker's three wheels.
 */
public abstract class LayoutDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  public LayoutDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wvDay, WheelView wvMonth, WheelView wvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }
}
