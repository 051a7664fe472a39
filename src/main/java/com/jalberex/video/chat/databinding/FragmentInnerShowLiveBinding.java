/*
 * Exposes every bound view of the fragment_inner_show_live layout as a typed, final field. These
 * include SimpleDraweeView images, ConstraintLayout and LinearLayout groups, Guidelines, Lottie
 * and WebP animation views, two recycler lists, a marquee, a banner and an edit text. The
 * constructor receives each view in a fixed parameter order and stores it once, and a subclass
 * supplies the views from a mapped array. The rankBar field is the binding of an included layout
 * rather than a view. The static inflate and bind methods come in pairs: the forms without a
 * component use DataBindingUtil.getDefaultComponent() and defer to the deprecated forms that name
 * the layout id.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalberex.video.chat.widget.FontEditText;
import com.jalberex.video.chat.widget.FontTextView;
import com.jalberex.video.chat.widget.NoAutoPlayLottieView;
import com.jalberex.video.chat.widget.banner.BannerLayout;
import com.cuteupro.videochat.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.lucky.live.marquee.MarqueeView;
import com.lucky.live.utils.ScrollRecyclerView;
import com.lucky.live.webp.AnimationView;

public abstract class FragmentInnerShowLiveBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView adminAvatar;

  @NonNull
  public final ConstraintLayout adminView;

  /**
   * A Guideline draws nothing and only positions the views constrained to it. Moving it shifts
   * those views together.
   */
  @NonNull
  public final Guideline avatarInfoLine;

  @NonNull
  public final ConstraintLayout avatarInfoView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnExit;

  @NonNull
  public final NoAutoPlayLottieView btnFollow;

  @NonNull
  public final ConstraintLayout clInputLayout;

  @NonNull
  public final FrameLayout comboView;

  @NonNull
  public final ConstraintLayout contributorLayout;

  @NonNull
  public final FontEditText etInputText;

  @NonNull
  public final View giftHelpView;

  @NonNull
  public final TextView giftUsername;

  /**
   * This is a second Guideline, like avatarInfoLine and horizontalLine. The three are told apart
   * only by name, since they share a type.
   */
  @NonNull
  public final Guideline halfLine;

  @NonNull
  public final View hideHelperView;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final SimpleDraweeView innerShowLiveFollow;

  @NonNull
  public final ConstraintLayout inputView;

  @NonNull
  public final NoAutoPlayLottieView ivAddClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ImageView liveGameIv;

  @NonNull
  public final BannerLayout livePageBanner;

  @NonNull
  public final LinearLayout llCarShow;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final ConstraintLayout llGiftShow;

  @NonNull
  public final FontTextView loadingText;

  /**
   * The field name differs from its constructor parameter, mFlexboxLayout. This view is also the
   * parent that hosts the included rank-bar layout.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Declared as a plain View, as is otherTextureView. The concrete class comes from the layout,
   * and callers cast it before using surface-specific methods.
   */
  @NonNull
  public final View myTextureView;

  @NonNull
  public final View otherTextureView;

  /**
   * This is a binding object, not a view. Its root sits inside flexboxLayout, and the subclass
   * registers it as a contained binding so its changes are reported upward.
   */
  @NonNull
  public final LayoutLiveRoomRankbarBinding rankBar;

  /**
   * The root ConstraintLayout of the layout, the same view the binding returns as its root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom recycler view type, unlike rvSpeedyGift, which is a plain RecyclerView.
   */
  @NonNull
  public final ScrollRecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvSpeedyGift;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final LottieAnimationView sdvLoading;

  @NonNull
  public final ImageView sendMsgButton;

  @NonNull
  public final FontTextView showKeyBroad;

  @NonNull
  public final View stateBarView;

  @NonNull
  public final FontTextView tvCombo;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final FontTextView tvLuckGift;

  @NonNull
  public final FontTextView tvNumberOfDiamonds;

  @NonNull
  public final TextView tvUnreadNum;

  @NonNull
  public final FontTextView tvUsername;

  @NonNull
  public final View vEditBackground;

  @NonNull
  public final AnimationView viewAni;

  /**
   * Parameters follow the alphabetical order of the field names, with mFlexboxLayout sorting
   * between loadingText and marqueeView. Many parameters share a type, for example five are
   * ConstraintLayout and three are Guideline. A swapped argument therefore still compiles but
   * wires the wrong view to a field.
   */
  public FragmentInnerShowLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView adminAvatar, ConstraintLayout adminView, Guideline avatarInfoLine,
      ConstraintLayout avatarInfoView, ConstraintLayout bottomLayout, View btnExit,
      NoAutoPlayLottieView btnFollow, ConstraintLayout clInputLayout, FrameLayout comboView,
      ConstraintLayout contributorLayout, FontEditText etInputText, View giftHelpView,
      TextView giftUsername, Guideline halfLine, View hideHelperView, Guideline horizontalLine,
      SimpleDraweeView innerShowLiveFollow, ConstraintLayout inputView, NoAutoPlayLottieView ivAddClose,
      ImageView ivGift, ImageView ivNotice, ConstraintLayout layoutGift, LinearLayout layoutLoading,
      ImageView liveGameIv, BannerLayout livePageBanner, LinearLayout llCarShow,
      LinearLayout llDiamond, ConstraintLayout llGiftShow, FontTextView loadingText,
      FlexboxLayout mFlexboxLayout, MarqueeView marqueeView, View myTextureView,
      View otherTextureView, LayoutLiveRoomRankbarBinding rankBar, ConstraintLayout rootView,
      ScrollRecyclerView rvChatList, RecyclerView rvSpeedyGift, SimpleDraweeView sdvAvatar,
      LottieAnimationView sdvLoading, ImageView sendMsgButton, FontTextView showKeyBroad,
      View stateBarView, FontTextView tvCombo, TextView tvHot, FontTextView tvLuckGift,
      FontTextView tvNumberOfDiamonds, TextView tvUnreadNum, FontTextView tvUsername,
      View vEditBackground, AnimationView viewAni) {
    // _localFieldCount sets how many observable slots the base class keeps, and the subclass
    // passes 1 for rankBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminAvatar = adminAvatar;
    this.adminView = adminView;
    this.avatarInfoLine = avatarInfoLine;
    this.avatarInfoView = avatarInfoView;
    this.bottomLayout = bottomLayout;
    this.btnExit = btnExit;
    this.btnFollow = btnFollow;
    this.clInputLayout = clInputLayout;
    this.comboView = comboView;
    this.contributorLayout = contributorLayout;
    this.etInputText = etInputText;
    this.giftHelpView = giftHelpView;
    this.giftUsername = giftUsername;
    this.halfLine = halfLine;
    this.hideHelperView = hideHelperView;
    this.horizontalLine = horizontalLine;
    this.innerShowLiveFollow = innerShowLiveFollow;
    this.inputView = inputView;
    this.ivAddClose = ivAddClose;
    this.ivGift = ivGift;
    this.ivNotice = ivNotice;
    this.layoutGift = layoutGift;
    this.layoutLoading = layoutLoading;
    this.liveGameIv = liveGameIv;
    this.livePageBanner = livePageBanner;
    this.llCarShow = llCarShow;
    this.llDiamond = llDiamond;
    this.llGiftShow = llGiftShow;
    this.loadingText = loadingText;
    // This is the one assignment whose field and parameter names differ.
    this.flexboxLayout = mFlexboxLayout;
    this.marqueeView = marqueeView;
    this.myTextureView = myTextureView;
    this.otherTextureView = otherTextureView;
    // Assigned before the subclass calls setContainedBinding on it, so the field is non-null at
    // that point.
    this.rankBar = rankBar;
    this.rootView = rootView;
    this.rvChatList = rvChatList;
    this.rvSpeedyGift = rvSpeedyGift;
    this.sdvAvatar = sdvAvatar;
    this.sdvLoading = sdvLoading;
    this.sendMsgButton = sendMsgButton;
    this.showKeyBroad = showKeyBroad;
    this.stateBarView = stateBarView;
    this.tvCombo = tvCombo;
    this.tvHot = tvHot;
    this.tvLuckGift = tvLuckGift;
    this.tvNumberOfDiamonds = tvNumberOfDiamonds;
    this.tvUnreadNum = tvUnreadNum;
    this.tvUsername = tvUsername;
    this.vEditBackground = vEditBackground;
    this.viewAni = viewAni;
  }

  @NonNull
  public static FragmentInnerShowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInnerShowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentInnerShowLiveBinding>inflateInternal(inflater, R.layout.fragment_inner_show_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInnerShowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInnerShowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentInnerShowLiveBinding>inflateInternal(inflater, R.layout.fragment_inner_show_live, null, false, component);
  }

  public static FragmentInnerShowLiveBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerShowLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_inner_show_live, since the lookup is
    // keyed on that layout id.
    return (FragmentInnerShowLiveBinding)bind(component, view, R.layout.fragment_inner_show_live);
  }
}
