/*
 * Binds a layout that shows a profile's username and diamond count, a set of clickable controls
 * and three RecyclerViews to the values handed to it. The constructor collects 71 views from the
 * inflated tree into typed fields. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock, then
 * pushes only the groups whose bits are set: profile text, the shared click listener, or an
 * adapter. The profile is also observed, so a whole-object change it reports sets its bit again
 * through onFieldChange.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cuteupro.videochat.R;

/**
 * Concrete binding whose constructor casts the collected views into the parent's fields and whose
 * executeBindings keeps them in step with the current variables.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag are placed by this table, in slots 28 to 70.
        // Slots 0 to 27 are filled from the binding tags on the views themselves.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_customer_service, 28);
        sViewsWithIds.put(R.id.statusBarHolder, 29);
        sViewsWithIds.put(R.id.mScrollView, 30);
        sViewsWithIds.put(R.id.mToorbar, 31);
        sViewsWithIds.put(R.id.avatarCoverView, 32);
        sViewsWithIds.put(R.id.headFrameImg, 33);
        sViewsWithIds.put(R.id.userInfoLlt, 34);
        sViewsWithIds.put(R.id.genderImg, 35);
        sViewsWithIds.put(R.id.ageTv, 36);
        sViewsWithIds.put(R.id.tvUserID, 37);
        sViewsWithIds.put(R.id.tvUserAutograph, 38);
        sViewsWithIds.put(R.id.guideline6, 39);
        sViewsWithIds.put(R.id.guideline7, 40);
        sViewsWithIds.put(R.id.followNumTv, 41);
        sViewsWithIds.put(R.id.followLabel, 42);
        sViewsWithIds.put(R.id.fansNumTv, 43);
        sViewsWithIds.put(R.id.fansNumRedDot, 44);
        sViewsWithIds.put(R.id.visitorLabel, 45);
        sViewsWithIds.put(R.id.tvVisitorNum, 46);
        sViewsWithIds.put(R.id.img_crown, 47);
        sViewsWithIds.put(R.id.vipTv1, 48);
        sViewsWithIds.put(R.id.goImg, 49);
        sViewsWithIds.put(R.id.vipInfoClt, 50);
        sViewsWithIds.put(R.id.diamondTitleTv, 51);
        sViewsWithIds.put(R.id.memberTitleTv, 52);
        sViewsWithIds.put(R.id.memberDateTv, 53);
        sViewsWithIds.put(R.id.princessUploadVideoLine, 54);
        sViewsWithIds.put(R.id.tvPrincessUpLoadVideoTitle, 55);
        sViewsWithIds.put(R.id.ivPrincessUploadVideoNext, 56);
        sViewsWithIds.put(R.id.tvPrincessUploadVideoState, 57);
        sViewsWithIds.put(R.id.tvAlbumNum, 58);
        sViewsWithIds.put(R.id.openMoreAlbum, 59);
        sViewsWithIds.put(R.id.rightView, 60);
        sViewsWithIds.put(R.id.tvPrivateNum, 61);
        sViewsWithIds.put(R.id.openMorePrivate, 62);
        sViewsWithIds.put(R.id.mVideoRatingBar, 63);
        sViewsWithIds.put(R.id.openMoreShow, 64);
        sViewsWithIds.put(R.id.messageManagerLine, 65);
        sViewsWithIds.put(R.id.tvUserTags, 66);
        sViewsWithIds.put(R.id.interestList, 67);
        sViewsWithIds.put(R.id.topInfoClt, 68);
        sViewsWithIds.put(R.id.topHeadImg, 69);
        sViewsWithIds.put(R.id.topIdTv, 70);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootConstraintLayout;
    @NonNull
    private final android.widget.LinearLayout mRootLinearLayout;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the size of the slot array: 28 tagged slots (0 to 27) plus the 43 id slots (28 to
        // 70). A view added to either set needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks. Slot 0 of those is the
        // profile registered in setProfile.
        super(bindingComponent, root, 1
            , (com.jalberex.video.chat.widget.FontTextView) bindings[36]
            , (com.jalberex.video.chat.widget.MineHalfCircleView) bindings[32]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[14]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[51]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[44]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[43]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[42]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[56]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.jalberex.video.chat.widget.BmScrollView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.RatingBar) bindings[63]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[53]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[65]
            , (android.view.View) bindings[28]
            , (com.jalberex.video.chat.widget.pulllayout.EasyPullLayout) bindings[59]
            , (com.jalberex.video.chat.widget.pulllayout.EasyPullLayout) bindings[62]
            , (com.jalberex.video.chat.widget.pulllayout.EasyPullLayout) bindings[64]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.view.View) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[69]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (android.view.View) bindings[27]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[24]
            , (android.view.View) bindings[25]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[58]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[55]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[57]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[61]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[38]
            , (android.view.View) bindings[3]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[37]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[66]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[48]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[45]
            );
        // Exactly the 28 tagged slots are cleared in this run, the two roots included, so each
        // view ends up with no tag once mapBindings has read it.
        this.btnFans.setTag(null);
        this.btnFollows.setTag(null);
        this.btnVisitor.setTag(null);
        this.diamondNumTv.setTag(null);
        this.gameCenter.setTag(null);
        this.imgSet.setTag(null);
        this.ivCopyUid.setTag(null);
        this.linMineAlbum.setTag(null);
        this.linMineShow.setTag(null);
        this.linPrivateAlbum.setTag(null);
        // The two roots from slots 0 and 1 are kept here rather than passed up. No value is ever
        // pushed to them; they only need their tags cleared.
        this.mRootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootConstraintLayout.setTag(null);
        this.mRootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.mRootLinearLayout.setTag(null);
        this.photoView.setTag(null);
        this.princessUploadVideoView.setTag(null);
        this.profileMoney.setTag(null);
        this.profileVip.setTag(null);
        this.rvAlbum.setTag(null);
        this.rvPrivate.setTag(null);
        this.rvShow.setTag(null);
        this.titleUserTags.setTag(null);
        this.topEditImg.setTag(null);
        this.topMicImg.setTag(null);
        this.topNameTv.setTag(null);
        this.topSettingImg.setTag(null);
        this.tvUserEdit.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserRecord.setTag(null);
        this.vipDateBg.setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Starts with every group dirty, so the first pass pushes all values, including nulls for
        // variables never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every mask in executeBindings, so setting it alone reruns
                // every block. Plain assignment is enough because the single bits it replaces are
                // covered anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each branch casts and forwards to the matching setter, so a value of the wrong type
        // throws ClassCastException while null passes the cast. An unknown id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (21 == variableId) {
            setProfile((com.jalberex.video.chat.business.profile.vo.ProfileEntity) variable);
        }
        else if (48 == variableId) {
            setShowAdapter((com.jalberex.video.chat.business.mine.ShowAdapter) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAlbumAdapter((com.jalberex.video.chat.business.mine.AlbumAdapter) variable);
        }
        else if (29 == variableId) {
            setLoverAdapter((com.jalberex.video.chat.business.mine.LoverAdapter) variable);
        }
        else if (40 == variableId) {
            setPrivateAlbumAdapter((com.jalberex.video.chat.business.mine.AlbumAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.jalberex.video.chat.business.profile.vo.ProfileEntity Item) {
        // Registers the new profile in observable slot 0, replacing any earlier profile's
        // registration, so its change notices come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mProfile = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 21 changed. requestRebind only schedules
        // executeBindings, so several setters called in a row share one pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setShowAdapter(@Nullable com.jalberex.video.chat.business.mine.ShowAdapter ShowAdapter) {
        this.mShowAdapter = ShowAdapter;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x42 mask, which sets the adapter on rvShow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 drives the block that attaches the listener to all 21 clickable views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAlbumAdapter(@Nullable com.jalberex.video.chat.business.mine.AlbumAdapter Adapter) {
        this.mAlbumAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 is tested by the 0x48 mask for rvAlbum.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLoverAdapter(@Nullable com.jalberex.video.chat.business.mine.LoverAdapter LoverAdapter) {
        this.mLoverAdapter = LoverAdapter;
    }
    @Override
    public void setPrivateAlbumAdapter(@Nullable com.jalberex.video.chat.business.mine.AlbumAdapter PrivateAdapter) {
        this.mPrivateAlbumAdapter = PrivateAdapter;
        synchronized(this) {
            // Bit 0x20 is tested by the 0x60 mask for rvPrivate.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the profile, is ever registered. Any other slot returns false, and a false
        // result requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.jalberex.video.chat.business.profile.vo.ProfileEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(com.jalberex.video.chat.business.profile.vo.ProfileEntity Item, int fieldId) {
        // Field id 0 is the id data binding uses for a change to all properties. A notice naming
        // one property returns false and leaves the bit clear, so only whole-object notices
        // refresh the name and diamond text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the library request a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long profileAssetDiamond = null;
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        com.jalberex.video.chat.business.mine.ShowAdapter showAdapter = mShowAdapter;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String profileAssetDiamondJavaLangStr = null;
        java.lang.String profileUsername = null;
        com.jalberex.video.chat.business.mine.AlbumAdapter albumAdapter = mAlbumAdapter;
        com.jalberex.video.chat.business.profile.vo.ProfileEntity profile = mProfile;
        com.jalberex.video.chat.business.mine.AlbumAdapter privateAlbumAdapter = mPrivateAlbumAdapter;

        // 0x41 is the profile bit or the invalidateAll bit. Example: a profile with assetDiamond
        // 250L yields "250" for diamondNumTv. A null profile leaves both strings null, and null is
        // then pushed as the text.
        if ((dirtyFlags & 0x41L) != 0) {



                if (profile != null) {
                    // read profile.assetDiamond
                    profileAssetDiamond = profile.getAssetDiamond();
                    // read profile.username
                    profileUsername = profile.getUsername();
                }


                // A profile whose diamond count is null gets null text, and toString is never
                // called on it.
                if (profileAssetDiamond != null) {
                    // read profile.assetDiamond.toString()
                    profileAssetDiamondJavaLangStr = profileAssetDiamond.toString();
                }
        }
        // Example: after only setClickListener, dirty is 0x4. 0x4 & 0x44 is nonzero, so this block
        // runs, while 0x4 & 0x41 is 0, so the text is left alone. One listener receives clicks
        // from all 21 views.
        if ((dirtyFlags & 0x44L) != 0) {

            this.btnFans.setOnClickListener(clickListener);
            this.btnFollows.setOnClickListener(clickListener);
            this.btnVisitor.setOnClickListener(clickListener);
            this.gameCenter.setOnClickListener(clickListener);
            this.imgSet.setOnClickListener(clickListener);
            this.ivCopyUid.setOnClickListener(clickListener);
            this.linMineAlbum.setOnClickListener(clickListener);
            this.linMineShow.setOnClickListener(clickListener);
            this.linPrivateAlbum.setOnClickListener(clickListener);
            this.mineCustomerService.setOnClickListener(clickListener);
            this.photoView.setOnClickListener(clickListener);
            this.princessUploadVideoView.setOnClickListener(clickListener);
            this.profileMoney.setOnClickListener(clickListener);
            this.profileVip.setOnClickListener(clickListener);
            this.titleUserTags.setOnClickListener(clickListener);
            this.topEditImg.setOnClickListener(clickListener);
            this.topMicImg.setOnClickListener(clickListener);
            this.topSettingImg.setOnClickListener(clickListener);
            this.tvUserEdit.setOnClickListener(clickListener);
            this.tvUserRecord.setOnClickListener(clickListener);
            this.vipDateBg.setOnClickListener(clickListener);
        }
        // Text is written in its own block after the listeners, using the strings read above. The
        // username feeds both topNameTv and tvUserName.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diamondNumTv, profileAssetDiamondJavaLangStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topNameTv, profileUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, profileUsername);
        }
        // 0x48 is the albumAdapter bit or invalidateAll. A null adapter is set as well, detaching
        // any earlier one.
        if ((dirtyFlags & 0x48L) != 0) {

            this.rvAlbum.setAdapter(albumAdapter);
        }
        // 0x60 is the privateAlbumAdapter bit or invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) {

            this.rvPrivate.setAdapter(privateAlbumAdapter);
        }
        // 0x42 is the showAdapter bit or invalidateAll.
        if ((dirtyFlags & 0x42L) != 0) {

            this.rvShow.setAdapter(showAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): showAdapter
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): albumAdapter
        flag 5 (0x20L): privateAlbumAdapter
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
