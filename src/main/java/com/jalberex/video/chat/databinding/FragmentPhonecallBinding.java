/*
 * Holds a final, typed reference to each id-bearing view of the fragment_phonecall layout, plus
 * the static entry points that produce a binding. The constructor only stores the views it is
 * given; the concrete subclass supplies them from the array it maps out of the inflated tree. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the fragment_phonecall layout
 * resource, and both bind overloads end in ViewDataBinding.bind with that same id. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberex.video.chat.business.phonecall.VideoContentView;
import com.jalberex.video.chat.widget.BlurImageView;
import com.jalberex.video.chat.widget.FontTextView;
import com.jalberex.video.chat.widget.WaveCallView;
import com.jalberex.video.chat.widget.switchwidget.SwitchButton;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract, so callers obtain instances through inflate or bind and then read the public view
 * fields directly.
 */
public abstract class FragmentPhonecallBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView audioBg;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView avatarDecoration;

  /**
   * Guideline fields, this one and the others here, are invisible anchors that other
   * ConstraintLayout children attach to. Moving one shifts every view constrained to it.
   */
  @NonNull
  public final Guideline avatarGuideLine;

  @NonNull
  public final FontTextView backPhoneConnnStateTv;

  @NonNull
  public final BlurImageView bigBlurImg;

  /**
   * One of two VideoContentView fields, the other being floatingContent. The implementation fills
   * them from different slots of the mapped array, so they are distinct views.
   */
  @NonNull
  public final VideoContentView bigContent;

  @NonNull
  public final FrameLayout bigTextureViewContainer;

  @NonNull
  public final View bottomMark;

  @NonNull
  public final WaveCallView btnAccept;

  @NonNull
  public final SwitchButton btnBlur;

  @NonNull
  public final ImageView btnCloseCamera;

  @NonNull
  public final Button btnDownPhone;

  @NonNull
  public final ImageView btnFloatWindow;

  @NonNull
  public final Button btnGift;

  @NonNull
  public final ImageView btnHangup;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final Button btnSpeaker;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final FontTextView btnToCharge;

  @NonNull
  public final FontTextView callType;

  @NonNull
  public final Guideline chargeHintGuideLine;

  @NonNull
  public final ConstraintLayout chargeHintView;

  @NonNull
  public final ConstraintLayout clQuickGift;

  @NonNull
  public final LinearLayout clQuickSendGift;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final FontTextView durationAudio;

  @NonNull
  public final VideoContentView floatingContent;

  @NonNull
  public final FrameLayout floatingTextureViewContainer;

  @NonNull
  public final SimpleDraweeView giftIcon;

  @NonNull
  public final FontTextView giftRecievePrice;

  @NonNull
  public final FontTextView giftSendIndicator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llQuickSendGiftTips;

  @NonNull
  public final LinearLayout llRandomTips;

  @NonNull
  public final LinearLayout llToolBar;

  /**
   * The layout's root view. The implementation takes it from slot 0 of the mapped array, the slot
   * reserved for the root rather than for an id, and clears its tag during construction.
   */
  @NonNull
  public final ConstraintLayout mConstraintLayout;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility to the views it
   * references; openBlur below works the same way.
   */
  @NonNull
  public final Group markView;

  @NonNull
  public final FontTextView noFaceTipsTv;

  @NonNull
  public final Group openBlur;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView randomChatPrincess15sTips;

  @NonNull
  public final LinearLayout randomChatPrincessTipsView;

  @NonNull
  public final FontTextView rechargeHintBtn;

  @NonNull
  public final Guideline rvChatLine;

  /**
   * A RecyclerView shows nothing until an adapter and layout manager are attached, and this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SimpleDraweeView sdvQuickGift;

  @NonNull
  public final Guideline statusBarGuideLine;

  @NonNull
  public final FontTextView textView51;

  @NonNull
  public final FontTextView textview3;

  @NonNull
  public final View topMark;

  @NonNull
  public final ConstraintLayout topToolsView;

  @NonNull
  public final FontTextView tvBlur;

  @NonNull
  public final FontTextView tvFaceCount;

  @NonNull
  public final FontTextView tvPointLine;

  @NonNull
  public final FontTextView tvPrincessHangupTips;

  @NonNull
  public final FontTextView tvPrincessTipsFree;

  @NonNull
  public final FontTextView tvPrincessTipsNotFree;

  @NonNull
  public final FontTextView tvQuickGiftPrice;

  @NonNull
  public final FontTextView tvQuickSendGiftTips;

  @NonNull
  public final FontTextView tvTimeHint;

  @NonNull
  public final FontTextView tvUserNameLine;

  @NonNull
  public final FontTextView userName;

  /**
   * Stores each view in its field in parameter order. The implementation passes the views
   * positionally, so adding, removing or reordering a parameter must be mirrored in its super
   * call. Swapping two parameters of the same type would bind the wrong view silently rather than
   * fail.
   */
  public FragmentPhonecallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView audioBg, SimpleDraweeView avatar, ImageView avatarDecoration,
      Guideline avatarGuideLine, FontTextView backPhoneConnnStateTv, BlurImageView bigBlurImg,
      VideoContentView bigContent, FrameLayout bigTextureViewContainer, View bottomMark,
      WaveCallView btnAccept, SwitchButton btnBlur, ImageView btnCloseCamera, Button btnDownPhone,
      ImageView btnFloatWindow, Button btnGift, ImageView btnHangup, ImageView btnReport,
      Button btnSendMessage, Button btnSpeaker, ImageView btnSwitchCamera,
      FontTextView btnToCharge, FontTextView callType, Guideline chargeHintGuideLine,
      ConstraintLayout chargeHintView, ConstraintLayout clQuickGift,
      LinearLayout clQuickSendGift, FontTextView description, FontTextView durationAudio,
      VideoContentView floatingContent, FrameLayout floatingTextureViewContainer,
      SimpleDraweeView giftIcon, FontTextView giftRecievePrice, FontTextView giftSendIndicator,
      Guideline guideline, Guideline guideline1, Guideline guideline2,
      LinearLayout llQuickSendGiftTips, LinearLayout llRandomTips, LinearLayout llToolBar,
      ConstraintLayout mConstraintLayout, Group markView, FontTextView noFaceTipsTv, Group openBlur,
      FontTextView price, FontTextView randomChatPrincess15sTips,
      LinearLayout randomChatPrincessTipsView, FontTextView rechargeHintBtn, Guideline rvChatLine,
      RecyclerView rvChatList, SimpleDraweeView sdvQuickGift, Guideline statusBarGuideLine,
      FontTextView textView51, FontTextView textview3, View topMark, ConstraintLayout topToolsView,
      FontTextView tvBlur, FontTextView tvFaceCount, FontTextView tvPointLine,
      FontTextView tvPrincessHangupTips, FontTextView tvPrincessTipsFree,
      FontTextView tvPrincessTipsNotFree, FontTextView tvQuickGiftPrice,
      FontTextView tvQuickSendGiftTips, FontTextView tvTimeHint, FontTextView tvUserNameLine,
      FontTextView userName) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBg = audioBg;
    this.avatar = avatar;
    this.avatarDecoration = avatarDecoration;
    this.avatarGuideLine = avatarGuideLine;
    this.backPhoneConnnStateTv = backPhoneConnnStateTv;
    this.bigBlurImg = bigBlurImg;
    this.bigContent = bigContent;
    this.bigTextureViewContainer = bigTextureViewContainer;
    this.bottomMark = bottomMark;
    this.btnAccept = btnAccept;
    this.btnBlur = btnBlur;
    this.btnCloseCamera = btnCloseCamera;
    this.btnDownPhone = btnDownPhone;
    this.btnFloatWindow = btnFloatWindow;
    this.btnGift = btnGift;
    this.btnHangup = btnHangup;
    this.btnReport = btnReport;
    this.btnSendMessage = btnSendMessage;
    this.btnSpeaker = btnSpeaker;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnToCharge = btnToCharge;
    this.callType = callType;
    this.chargeHintGuideLine = chargeHintGuideLine;
    this.chargeHintView = chargeHintView;
    this.clQuickGift = clQuickGift;
    this.clQuickSendGift = clQuickSendGift;
    this.description = description;
    this.durationAudio = durationAudio;
    this.floatingContent = floatingContent;
    this.floatingTextureViewContainer = floatingTextureViewContainer;
    this.giftIcon = giftIcon;
    this.giftRecievePrice = giftRecievePrice;
    this.giftSendIndicator = giftSendIndicator;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.llQuickSendGiftTips = llQuickSendGiftTips;
    this.llRandomTips = llRandomTips;
    this.llToolBar = llToolBar;
    this.mConstraintLayout = mConstraintLayout;
    this.markView = markView;
    this.noFaceTipsTv = noFaceTipsTv;
    this.openBlur = openBlur;
    this.price = price;
    this.randomChatPrincess15sTips = randomChatPrincess15sTips;
    this.randomChatPrincessTipsView = randomChatPrincessTipsView;
    this.rechargeHintBtn = rechargeHintBtn;
    this.rvChatLine = rvChatLine;
    this.rvChatList = rvChatList;
    this.sdvQuickGift = sdvQuickGift;
    this.statusBarGuideLine = statusBarGuideLine;
    this.textView51 = textView51;
    this.textview3 = textview3;
    this.topMark = topMark;
    this.topToolsView = topToolsView;
    this.tvBlur = tvBlur;
    this.tvFaceCount = tvFaceCount;
    this.tvPointLine = tvPointLine;
    this.tvPrincessHangupTips = tvPrincessHangupTips;
    this.tvPrincessTipsFree = tvPrincessTipsFree;
    this.tvPrincessTipsNotFree = tvPrincessTipsNotFree;
    this.tvQuickGiftPrice = tvQuickGiftPrice;
    this.tvQuickSendGiftTips = tvQuickSendGiftTips;
    this.tvTimeHint = tvTimeHint;
    this.tvUserNameLine = tvUserNameLine;
    this.userName = userName;
  }

  @NonNull
  public static FragmentPhonecallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, which inflates with
    // no parent and without attaching. Because there is no parent, LayoutInflater does not apply
    // layout params to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhonecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here a parent can be given: root supplies layout params for the inflated root, and
    // attachToRoot decides whether that root is also added to it. The default component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhonecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_phonecall through inflateInternal and casts the result. The cast holds
    // because this layout id resolves to an implementation of this class. The component is typed
    // Object and the method is marked @Deprecated, so new calls go through the overloads without
    // it.
    return (FragmentPhonecallBinding)ViewDataBinding.<FragmentPhonecallBinding>inflateInternal(inflater, com.cuteupro.videochat.R.layout.fragment_phonecall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhonecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, fixed to a null parent with attachToRoot false.
    return (FragmentPhonecallBinding)ViewDataBinding.<FragmentPhonecallBinding>inflateInternal(inflater, com.cuteupro.videochat.R.layout.fragment_phonecall, null, false, component);
  }

  public static FragmentPhonecallBinding bind(@NonNull View view) {
    // Wraps a view tree inflated from fragment_phonecall elsewhere, using the default component.
    // The view should be that layout's root, because the lookup below is keyed by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhonecallBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id through the data binding
    // mapper, builds it over the given view, and returns the base type, which is cast here.
    return (FragmentPhonecallBinding)bind(component, view, com.cuteupro.videochat.R.layout.fragment_phonecall);
  }
}
