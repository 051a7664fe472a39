package com.jalberex.video.chat.databinding;

import android.view.View;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_match_game, the random match page: the camera's preview, the
 * partner's stream (its player view), the fake partner's player, the mute sign and the waiting
 * layer (preMatchLayout, included).
 */
public abstract class FragmentMatchGameBinding extends ViewDataBinding {
  @NonNull
  public final TextureView cameraPreview;

  @NonNull
  public final FrameLayout fakePlayerContainer;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LayoutPreMatchBinding preMatchLayout;

  @NonNull
  public final FrameLayout remotePlayerView;

  @NonNull
  public final FrameLayout remoteStreamLayout;

  public FragmentMatchGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView cameraPreview, FrameLayout fakePlayerContainer, ImageView ivMute,
      LayoutPreMatchBinding preMatchLayout, FrameLayout remotePlayerView, FrameLayout remoteStreamLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.fakePlayerContainer = fakePlayerContainer;
    this.ivMute = ivMute;
    this.preMatchLayout = preMatchLayout;
    this.remotePlayerView = remotePlayerView;
    this.remoteStreamLayout = remoteStreamLayout;
  }
}
