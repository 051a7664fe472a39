package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_match_game, the random match page.
 */
public abstract class FragmentMatchGameBinding extends ViewDataBinding {

  public FragmentMatchGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
