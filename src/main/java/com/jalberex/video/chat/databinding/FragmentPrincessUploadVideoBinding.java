/*
 * Declares the views and the one click variable of the princess video upload page, with factories
 * that inflate the layout or wrap one that is already inflated. Both factories go through the
 * default binding component. The subclass FragmentPrincessUploadVideoBindingImpl fills the fields
 * and implements setClick, which stores the listener and schedules the rebind that attaches it to
 * btnUpload.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.fragment_princess_upload_video: the title bar (an included binding), the
 * rounded video box with its cover, the played time, the review status and its hint, and the
 * record/update button, whose clicks go to the click variable.
 */
public abstract class FragmentPrincessUploadVideoBinding extends ViewDataBinding {
  /**
   * A plain View, not a Button: clicks reach mClick through setOnClickListener during the rebind.
   */
  @NonNull
  public final View btnUpload;

  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final SimpleDraweeView mIVCover;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGradeHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * Read by getClick and by the rebind; a null value leaves btnUpload with no listener once a
   * rebind runs.
   */
  @Bindable
  protected View.OnClickListener mClick;

  public FragmentPrincessUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnUpload,
      ConstraintLayout mConstraintLayout,
      SimpleDraweeView mIVCover,
      LayoutToolbarBinding toolbarLayout,
      TextView tvDuration,
      TextView tvGradeHint,
      TextView tvStatus,
      TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.mConstraintLayout = mConstraintLayout;
    this.mIVCover = mIVCover;
    this.toolbarLayout = toolbarLayout;
    this.tvDuration = tvDuration;
    this.tvGradeHint = tvGradeHint;
    this.tvStatus = tvStatus;
    this.tvUpload = tvUpload;
  }

  /**
   * Setting the listener only schedules the change; it reaches the button on the next rebind, not
   * at once.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPrincessUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when it is true, root becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentPrincessUploadVideoBinding>inflateInternal(inflater, R.layout.fragment_princess_upload_video, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from fragment_princess_upload_video, or the
   * cast fails.
   */
  public static FragmentPrincessUploadVideoBinding bind(@NonNull View view) {
    return (FragmentPrincessUploadVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_princess_upload_video);
  }
}
