package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import unnamed.BeautifySettings;

/**
 * Binding for R.layout.window_beautify_config, the beauty popup: its close button and the
 * beauty on/off switch, which shows the settings variable's open value.
 */
public abstract class WindowBeautifyConfigBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat beautifySwitch;

  @NonNull
  public final View closeButton;

  protected BeautifySettings mSettings;

  public WindowBeautifyConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat beautifySwitch, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautifySwitch = beautifySwitch;
    this.closeButton = closeButton;
  }

  public abstract void setSettings(@Nullable BeautifySettings settings);

  @Nullable
  public BeautifySettings getSettings() {
    return mSettings;
  }
}
