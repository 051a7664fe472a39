/*
 * Builds the live-show binding from a mapped view tree. mapBindings fills a 50-slot array, the
 * constructor casts each slot to its field's type and passes it to the base class, and then it
 * registers the included rank-bar binding as a child. No variables exist, so rebinding concerns
 * only that child. A whole-object change from rankBar sets dirty bit 0, invalidateAll sets bit 1
 * and cascades to the child, and executeBindings clears the mask and runs the child's work.
 * mDirtyFlags is accessed under the instance lock.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

public class FragmentInnerShowLiveBindingImpl extends FragmentInnerShowLiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the FlexboxLayout that hosts the include, slot 2 the include
        // itself, and slots 3 to 49 the id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The include is declared inside the view at slot 1, and its binding, for
        // layout_live_room_rankbar, lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_room_rankbar"},
            new int[] {2},
            new int[] {com.cuteupro.videochat.R.layout.layout_live_room_rankbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads. A changed index here must match the cast
        // at that index, for example halfLine at 4 is read as bindings[4] for a Guideline
        // parameter.
        sViewsWithIds.put(R.id.hideHelperView, 3);
        sViewsWithIds.put(R.id.halfLine, 4);
        sViewsWithIds.put(R.id.horizontalLine, 5);
        sViewsWithIds.put(R.id.myTextureView, 6);
        sViewsWithIds.put(R.id.otherTextureView, 7);
        sViewsWithIds.put(R.id.ivAddClose, 8);
        sViewsWithIds.put(R.id.stateBarView, 9);
        sViewsWithIds.put(R.id.avatarInfoView, 10);
        sViewsWithIds.put(R.id.sdvAvatar, 11);
        sViewsWithIds.put(R.id.tvUsername, 12);
        sViewsWithIds.put(R.id.tvHot, 13);
        sViewsWithIds.put(R.id.inner_show_live_follow, 14);
        sViewsWithIds.put(R.id.ll_diamond, 15);
        sViewsWithIds.put(R.id.tv_number_of_diamonds, 16);
        sViewsWithIds.put(R.id.ivNotice, 17);
        sViewsWithIds.put(R.id.contributorLayout, 18);
        sViewsWithIds.put(R.id.avatarInfoLine, 19);
        sViewsWithIds.put(R.id.adminView, 20);
        sViewsWithIds.put(R.id.adminAvatar, 21);
        sViewsWithIds.put(R.id.giftUsername, 22);
        sViewsWithIds.put(R.id.bottomLayout, 23);
        sViewsWithIds.put(R.id.giftHelpView, 24);
        sViewsWithIds.put(R.id.rvChatList, 25);
        sViewsWithIds.put(R.id.tvUnreadNum, 26);
        sViewsWithIds.put(R.id.rv_speedy_gift, 27);
        sViewsWithIds.put(R.id.inputView, 28);
        sViewsWithIds.put(R.id.liveGameIv, 29);
        sViewsWithIds.put(R.id.iv_gift, 30);
        sViewsWithIds.put(R.id.btnFollow, 31);
        sViewsWithIds.put(R.id.showKeyBroad, 32);
        sViewsWithIds.put(R.id.clInputLayout, 33);
        sViewsWithIds.put(R.id.vEditBackground, 34);
        sViewsWithIds.put(R.id.etInputText, 35);
        sViewsWithIds.put(R.id.sendMsgButton, 36);
        sViewsWithIds.put(R.id.marqueeView, 37);
        sViewsWithIds.put(R.id.layoutGift, 38);
        sViewsWithIds.put(R.id.layoutLoading, 39);
        sViewsWithIds.put(R.id.sdvLoading, 40);
        sViewsWithIds.put(R.id.loadingText, 41);
        sViewsWithIds.put(R.id.viewAni, 42);
        sViewsWithIds.put(R.id.tvLuckGift, 43);
        sViewsWithIds.put(R.id.comboView, 44);
        sViewsWithIds.put(R.id.tvCombo, 45);
        sViewsWithIds.put(R.id.btnExit, 46);
        sViewsWithIds.put(R.id.ll_car_show, 47);
        sViewsWithIds.put(R.id.ll_gift_show, 48);
        // The highest index, 49, must stay below the 50 given to IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.livePageBanner, 49);
    }

    public FragmentInnerShowLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 50 passed here must equal the slot count used for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    public FragmentInnerShowLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // adminAvatar comes first from bindings[21], and rootView comes from bindings[0]. Slots 0,
        // 1 and 2 have no entry in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[46]
            , (com.jalberex.video.chat.widget.NoAutoPlayLottieView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.jalberex.video.chat.widget.FontEditText) bindings[35]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.jalberex.video.chat.widget.NoAutoPlayLottieView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (com.jalberex.video.chat.widget.banner.BannerLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[41]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (com.lucky.live.marquee.MarqueeView) bindings[37]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.jalberex.video.chat.databinding.LayoutLiveRoomRankbarBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lucky.live.utils.ScrollRecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[32]
            , (android.view.View) bindings[9]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[45]
            , (android.widget.TextView) bindings[13]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[43]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[12]
            , (android.view.View) bindings[34]
            , (com.lucky.live.webp.AnimationView) bindings[42]
            );
        // Only the two views mapped without an id, flexboxLayout and rootView, have their tags
        // cleared. The id-mapped views keep theirs.
        this.flexboxLayout.setTag(null);
        // From here on, rankBar reports its changes to onFieldChange with local field id 0.
        setContainedBinding(this.rankBar);
        this.rootView.setTag(null);
        // Stores this binding on root, so a later bind on the same view returns it.
        setRootTag(root);
        // Schedules the first pass, so the included rank bar binds without any call from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. rankBar.invalidateAll below covers the child, so bit
                // 0 stays clear.
                mDirtyFlags = 0x2L;
        }
        rankBar.invalidateAll();
        // Asks for executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, because the child keeps its own flags.
        if (rankBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id yields true and no state changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included rank bar observe LiveData under the same
        // lifecycle.
        rankBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 exists, which matches the local field count of 1.
            case 0 :
                return onChangeRankBar((com.jalberex.video.chat.databinding.LayoutLiveRoomRankbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRankBar(com.jalberex.video.chat.databinding.LayoutLiveRoomRankbarBinding RankBar, int fieldId) {
        // Field id 0 means the whole included binding changed. For example, mDirtyFlags 0x0
        // becomes 0x1 and true is returned, so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first under the lock, so a bit set by a concurrent change survives into the
            // next pass.
            mDirtyFlags = 0;
        }
        // The child's bindings are the only work this layout has, so they run within this pass.
        executeBindingsOn(rankBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankBar
        flag 1 (0x2L): null
    flag mapping end*/
}
