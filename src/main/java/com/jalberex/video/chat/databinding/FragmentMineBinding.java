/*
 * Holds typed references to the views of the fragment_mine layout, plus six bindable values: three
 * album-style adapters, a lover adapter, a click listener and a profile. The static inflate and
 * bind methods go through ViewDataBinding with R.layout.fragment_mine, and use DataBindingUtil's
 * default component when the caller gives none. The constructor then receives the views and stores
 * each one in a final field. Callers pass adapters, the listener and the profile through the
 * abstract setters, and read them back through getters that return the matching public fields.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberex.video.chat.business.mine.AlbumAdapter;
import com.jalberex.video.chat.business.mine.LoverAdapter;
import com.jalberex.video.chat.business.mine.ShowAdapter;
import com.jalberex.video.chat.business.profile.vo.ProfileEntity;
import com.jalberex.video.chat.widget.BmScrollView;
import com.jalberex.video.chat.widget.FontTextView;
import com.jalberex.video.chat.widget.MineHalfCircleView;
import com.jalberex.video.chat.widget.pulllayout.EasyPullLayout;
import com.cuteupro.videochat.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract because each setter's effect on the views is left to a concrete binding; this class
 * only keeps the view references and the last stored values.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ageTv;

  @NonNull
  public final MineHalfCircleView avatarCoverView;

  /**
   * Typed as plain View, so callers get only View methods such as click handling and visibility;
   * using widget-specific methods would need a cast that depends on the layout.
   */
  @NonNull
  public final View btnFans;

  @NonNull
  public final View btnFollows;

  @NonNull
  public final View btnVisitor;

  @NonNull
  public final FontTextView diamondNumTv;

  @NonNull
  public final FontTextView diamondTitleTv;

  @NonNull
  public final FontTextView fansNumRedDot;

  @NonNull
  public final FontTextView fansNumTv;

  @NonNull
  public final FontTextView followLabel;

  @NonNull
  public final FontTextView followNumTv;

  @NonNull
  public final LinearLayout gameCenter;

  @NonNull
  public final View genderImg;

  @NonNull
  public final View goImg;

  /**
   * Guidelines are constraint anchors that draw nothing; they are kept here so code can change
   * their position at run time.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView headFrameImg;

  @NonNull
  public final View imgCrown;

  @NonNull
  public final View imgSet;

  @NonNull
  public final RecyclerView interestList;

  @NonNull
  public final View ivCopyUid;

  @NonNull
  public final View ivPrincessUploadVideoNext;

  @NonNull
  public final LinearLayout linMineAlbum;

  @NonNull
  public final LinearLayout linMineShow;

  @NonNull
  public final LinearLayout linPrivateAlbum;

  @NonNull
  public final BmScrollView mScrollView;

  @NonNull
  public final ConstraintLayout mToorbar;

  @NonNull
  public final RatingBar mVideoRatingBar;

  @NonNull
  public final FontTextView memberDateTv;

  @NonNull
  public final FontTextView memberTitleTv;

  @NonNull
  public final LinearLayout messageManagerLine;

  @NonNull
  public final View mineCustomerService;

  @NonNull
  public final EasyPullLayout openMoreAlbum;

  @NonNull
  public final EasyPullLayout openMorePrivate;

  @NonNull
  public final EasyPullLayout openMoreShow;

  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final View princessUploadVideoLine;

  @NonNull
  public final ConstraintLayout princessUploadVideoView;

  @NonNull
  public final View profileMoney;

  @NonNull
  public final ConstraintLayout profileVip;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvPrivate;

  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final LinearLayout titleUserTags;

  @NonNull
  public final View topEditImg;

  @NonNull
  public final SimpleDraweeView topHeadImg;

  @NonNull
  public final FontTextView topIdTv;

  @NonNull
  public final ConstraintLayout topInfoClt;

  @NonNull
  public final View topMicImg;

  @NonNull
  public final FontTextView topNameTv;

  @NonNull
  public final View topSettingImg;

  @NonNull
  public final FontTextView tvAlbumNum;

  @NonNull
  public final FontTextView tvPrincessUpLoadVideoTitle;

  @NonNull
  public final FontTextView tvPrincessUploadVideoState;

  @NonNull
  public final FontTextView tvPrivateNum;

  @NonNull
  public final FontTextView tvUserAutograph;

  @NonNull
  public final View tvUserEdit;

  @NonNull
  public final FontTextView tvUserID;

  @NonNull
  public final FontTextView tvUserName;

  @NonNull
  public final View tvUserRecord;

  @NonNull
  public final FontTextView tvUserTags;

  @NonNull
  public final FontTextView tvVisitorNum;

  @NonNull
  public final LinearLayout userInfoLlt;

  @NonNull
  public final View vipDateBg;

  @NonNull
  public final ConstraintLayout vipInfoClt;

  @NonNull
  public final FontTextView vipTv1;

  @NonNull
  public final FontTextView visitorLabel;

  @Bindable
  public AlbumAdapter mAlbumAdapter;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public ProfileEntity mProfile;

  @Bindable
  public LoverAdapter mLoverAdapter;

  /**
   * Shares its type with mAlbumAdapter but is a separate field, so a private album and the public
   * album can each show a different adapter.
   */
  @Bindable
  public AlbumAdapter mPrivateAlbumAdapter;

  @Bindable
  public ShowAdapter mShowAdapter;

  /**
   * Arguments must come in exactly this order after the first three, because each one is assigned
   * to the field of the same name. Inserting a view in the wrong place would silently swap two
   * references of the same type, such as two FontTextViews.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ageTv, MineHalfCircleView avatarCoverView, View btnFans, View btnFollows,
      View btnVisitor, FontTextView diamondNumTv, FontTextView diamondTitleTv,
      FontTextView fansNumRedDot, FontTextView fansNumTv, FontTextView followLabel,
      FontTextView followNumTv, LinearLayout gameCenter, View genderImg, View goImg,
      Guideline guideline6, Guideline guideline7, ImageView headFrameImg, View imgCrown, View imgSet,
      RecyclerView interestList, View ivCopyUid, View ivPrincessUploadVideoNext,
      LinearLayout linMineAlbum, LinearLayout linMineShow, LinearLayout linPrivateAlbum,
      BmScrollView mScrollView, ConstraintLayout mToorbar, RatingBar mVideoRatingBar,
      FontTextView memberDateTv, FontTextView memberTitleTv, LinearLayout messageManagerLine,
      View mineCustomerService, EasyPullLayout openMoreAlbum, EasyPullLayout openMorePrivate,
      EasyPullLayout openMoreShow, SimpleDraweeView photoView, View princessUploadVideoLine,
      ConstraintLayout princessUploadVideoView, View profileMoney, ConstraintLayout profileVip,
      LinearLayout rightView, RecyclerView rvAlbum, RecyclerView rvPrivate, RecyclerView rvShow,
      View statusBarHolder, LinearLayout titleUserTags, View topEditImg, SimpleDraweeView topHeadImg,
      FontTextView topIdTv, ConstraintLayout topInfoClt, View topMicImg, FontTextView topNameTv,
      View topSettingImg, FontTextView tvAlbumNum, FontTextView tvPrincessUpLoadVideoTitle,
      FontTextView tvPrincessUploadVideoState, FontTextView tvPrivateNum,
      FontTextView tvUserAutograph, View tvUserEdit, FontTextView tvUserID, FontTextView tvUserName,
      View tvUserRecord, FontTextView tvUserTags, FontTextView tvVisitorNum,
      LinearLayout userInfoLlt, View vipDateBg, ConstraintLayout vipInfoClt, FontTextView vipTv1,
      FontTextView visitorLabel) {
    // Must come first, as Java requires; _localFieldCount tells ViewDataBinding how many
    // observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once into a final field, so none of these references can be replaced
    // later; changing the layout means changing both this list and the parameter list.
    this.ageTv = ageTv;
    this.avatarCoverView = avatarCoverView;
    this.btnFans = btnFans;
    this.btnFollows = btnFollows;
    this.btnVisitor = btnVisitor;
    this.diamondNumTv = diamondNumTv;
    this.diamondTitleTv = diamondTitleTv;
    this.fansNumRedDot = fansNumRedDot;
    this.fansNumTv = fansNumTv;
    this.followLabel = followLabel;
    this.followNumTv = followNumTv;
    this.gameCenter = gameCenter;
    this.genderImg = genderImg;
    this.goImg = goImg;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.headFrameImg = headFrameImg;
    this.imgCrown = imgCrown;
    this.imgSet = imgSet;
    this.interestList = interestList;
    this.ivCopyUid = ivCopyUid;
    this.ivPrincessUploadVideoNext = ivPrincessUploadVideoNext;
    this.linMineAlbum = linMineAlbum;
    this.linMineShow = linMineShow;
    this.linPrivateAlbum = linPrivateAlbum;
    this.mScrollView = mScrollView;
    this.mToorbar = mToorbar;
    this.mVideoRatingBar = mVideoRatingBar;
    this.memberDateTv = memberDateTv;
    this.memberTitleTv = memberTitleTv;
    this.messageManagerLine = messageManagerLine;
    this.mineCustomerService = mineCustomerService;
    this.openMoreAlbum = openMoreAlbum;
    this.openMorePrivate = openMorePrivate;
    this.openMoreShow = openMoreShow;
    this.photoView = photoView;
    this.princessUploadVideoLine = princessUploadVideoLine;
    this.princessUploadVideoView = princessUploadVideoView;
    this.profileMoney = profileMoney;
    this.profileVip = profileVip;
    this.rightView = rightView;
    this.rvAlbum = rvAlbum;
    this.rvPrivate = rvPrivate;
    this.rvShow = rvShow;
    this.statusBarHolder = statusBarHolder;
    this.titleUserTags = titleUserTags;
    this.topEditImg = topEditImg;
    this.topHeadImg = topHeadImg;
    this.topIdTv = topIdTv;
    this.topInfoClt = topInfoClt;
    this.topMicImg = topMicImg;
    this.topNameTv = topNameTv;
    this.topSettingImg = topSettingImg;
    this.tvAlbumNum = tvAlbumNum;
    this.tvPrincessUpLoadVideoTitle = tvPrincessUpLoadVideoTitle;
    this.tvPrincessUploadVideoState = tvPrincessUploadVideoState;
    this.tvPrivateNum = tvPrivateNum;
    this.tvUserAutograph = tvUserAutograph;
    this.tvUserEdit = tvUserEdit;
    this.tvUserID = tvUserID;
    this.tvUserName = tvUserName;
    this.tvUserRecord = tvUserRecord;
    this.tvUserTags = tvUserTags;
    this.tvVisitorNum = tvVisitorNum;
    this.userInfoLlt = userInfoLlt;
    this.vipDateBg = vipDateBg;
    this.vipInfoClt = vipInfoClt;
    this.vipTv1 = vipTv1;
    this.visitorLabel = visitorLabel;
  }

  /**
   * The getter below returns mAlbumAdapter directly, so it shows whatever the setter
   * implementation stored, or null if the setter was never called.
   */
  public abstract void setAlbumAdapter(@Nullable AlbumAdapter albumAdapter);

  @Nullable
  public AlbumAdapter getAlbumAdapter() {
    return mAlbumAdapter;
  }

  /**
   * One listener slot is shared by the whole layout, so views that need different handling have to
   * be told apart inside that single listener, for example by view id.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Passing null is allowed by the annotation; getProfile then returns null, so readers must check
   * for it.
   */
  public abstract void setProfile(@Nullable ProfileEntity profile);

  @Nullable
  public ProfileEntity getProfile() {
    return mProfile;
  }

  public abstract void setLoverAdapter(@Nullable LoverAdapter loverAdapter);

  @Nullable
  public LoverAdapter getLoverAdapter() {
    return mLoverAdapter;
  }

  public abstract void setPrivateAlbumAdapter(@Nullable AlbumAdapter privateAlbumAdapter);

  @Nullable
  public AlbumAdapter getPrivateAlbumAdapter() {
    return mPrivateAlbumAdapter;
  }

  public abstract void setShowAdapter(@Nullable ShowAdapter showAdapter);

  @Nullable
  public ShowAdapter getShowAdapter() {
    return mShowAdapter;
  }

  /**
   * Delegates to the component variant, which passes a null parent and false for attach; the root
   * view is therefore returned detached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root at once. With
   * false, root is used only to build layout params, and the caller must add the view itself.
   * Fragments usually pass their container with false.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or in the next method; all of them inflate the same
   * layout id, so the only differences are the parent, the attach flag and the binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and binds the result. The cast to
    // FragmentMineBinding is fixed by the type argument, so a layout that maps to another binding
    // class would fail here.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the three-argument call with root null and attachToRoot false, but lets the caller
    // choose the binding component.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_mine, for example one returned by a
   * fragment's own inflater call; it attaches a binding without inflating again.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, so the result is matched against
    // fragment_mine before the cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
