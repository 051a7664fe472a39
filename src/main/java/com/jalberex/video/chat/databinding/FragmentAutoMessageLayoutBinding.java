/*
 * Declares the greeting editor's binding: one reference per button, the menu layout, the list, its
 * scroll view, the dimming mask and the nested toolbar binding. It has no variables, so it only
 * exposes views. inflate creates the tree under an optional parent, and bind wraps a tree that
 * already exists; both use the app's default binding component.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cuteupro.videochat.R;

/**
 * Binding for R.layout.fragment_auto_message_layout, the greeting editor: title bar (an included
 * binding), the list in its scroll view, save and add buttons, and the add menu with its mask.
 */
public abstract class FragmentAutoMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnAddImage;

  @NonNull
  public final TextView btnAddQa;

  @NonNull
  public final TextView btnAddText;

  @NonNull
  public final TextView btnAddVoice;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSave;

  /**
   * The add menu's container; the four add buttons and the close button are separate fields rather
   * than being reached through it.
   */
  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The binding of the included toolbar layout rather than a view; its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final View viewMask;

  /**
   * Fields are assigned in parameter order, so a subclass must pass each slot's object in the
   * matching position.
   */
  public FragmentAutoMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd,
      TextView btnAddImage,
      TextView btnAddQa,
      TextView btnAddText,
      TextView btnAddVoice,
      TextView btnClose,
      TextView btnSave,
      LinearLayout layoutMenu,
      RecyclerView recyclerView,
      NestedScrollView scrollView,
      LayoutToolbarBinding toolbarLayout,
      View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnAddImage = btnAddImage;
    this.btnAddQa = btnAddQa;
    this.btnAddText = btnAddText;
    this.btnAddVoice = btnAddVoice;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.layoutMenu = layoutMenu;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.viewMask = viewMask;
  }

  @NonNull
  public static FragmentAutoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentAutoMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_auto_message_layout, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from fragment_auto_message_layout, or the
   * cast fails.
   */
  public static FragmentAutoMessageLayoutBinding bind(@NonNull View view) {
    // Uses the default component, the same one inflate uses.
    return (FragmentAutoMessageLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_auto_message_layout);
  }
}
