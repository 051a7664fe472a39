/*
 * Declares the live-ended page's binding: references to the exit, follow and watch-another
 * buttons, the cover image, and the audience and follow texts, plus one click-listener variable.
 * The implementation's setClickListener stores the listener and attaches it during binding, and
 * getClickListener returns whatever was stored last. inflate builds the tree unattached.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.fragment_live_over_fragment, the live room once its live is over: the cover
 * behind, the audience text, follow, watch another live and exit, whose clicks go to the
 * clickListener variable.
 */
public abstract class FragmentLiveOverFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;
  @NonNull
  public final LinearLayout btnFollow;
  @NonNull
  public final TextView btnToOther;
  @NonNull
  public final SimpleDraweeView sdvBg;
  @NonNull
  public final TextView tvAudience;
  @NonNull
  public final TextView tvFollow;

  /**
   * Null until setClickListener is called; read when the binding runs.
   */
  protected View.OnClickListener mClickListener;

  public FragmentLiveOverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnExit, LinearLayout btnFollow, TextView btnToOther, SimpleDraweeView sdvBg,
      TextView tvAudience, TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnFollow = btnFollow;
    this.btnToOther = btnToOther;
    this.sdvBg = sdvBg;
    this.tvAudience = tvAudience;
    this.tvFollow = tvFollow;
  }

  /**
   * Only the implementation writes the field, raises its dirty bit and requests a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentLiveOverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component, so the caller places
    // the root view.
    return ViewDataBinding.<FragmentLiveOverFragmentBinding>inflateInternal(inflater,
        R.layout.fragment_live_over_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
