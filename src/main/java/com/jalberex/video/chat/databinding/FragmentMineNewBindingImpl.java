/*
 * Binds a profile screen layout to a profile object and one shared click listener, and drives nine
 * included function-row bindings. Setters and change callbacks only record bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits were set. Bit 0x800 marks a full refresh: invalidateAll sets
 * it, and it is part of both masks tested in executeBindings, so a full refresh rewrites profile
 * text, avatar, listeners and the constant row icons and titles. The included rows are
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cuteupro.videochat.R;

import unnamed.ActivityLauncher;

/**
 * Adds the two layout roots, the dirty bits and the binding logic to the abstract parent, which
 * receives the view references passed to super in the constructor.
 */
public class FragmentMineNewBindingImpl extends FragmentMineNewBinding {

    /**
     * Describes the layouts included under slot 1 (pageLayout): nine copies of the function-row
     * layout, which mapBindings places in slots 17 through 25 of the 43-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The three arrays are parallel: the i-th layout name, the i-th slot and the i-th layout
        // resource describe the same included row, so they must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"item_mine_page_function", "item_mine_page_function", "item_mine_page_function", "item_mine_page_function", "item_mine_page_function", "item_mine_page_function", "item_mine_page_function", "item_mine_page_function", "item_mine_page_function"},
            new int[] {17, 18, 19, 20, 21, 22, 23, 24, 25},
            new int[] {R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function, R.layout.item_mine_page_function});
        // Maps ids of views that carry no binding tag to slots 26 to 42, so mapBindings finds them
        // by id; slots 0 to 16 are found by their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarHolder, 26);
        sViewsWithIds.put(R.id.mScrollView, 27);
        sViewsWithIds.put(R.id.mine_photo_frame, 28);
        sViewsWithIds.put(R.id.tvUserAge, 29);
        sViewsWithIds.put(R.id.editSpace, 30);
        sViewsWithIds.put(R.id.userLevelInfo, 31);
        sViewsWithIds.put(R.id.tvUserID, 32);
        sViewsWithIds.put(R.id.guideline33, 33);
        sViewsWithIds.put(R.id.guideline66, 34);
        sViewsWithIds.put(R.id.fansNumRedDot, 35);
        sViewsWithIds.put(R.id.memberTitleTv, 36);
        sViewsWithIds.put(R.id.vip_icon_img, 37);
        sViewsWithIds.put(R.id.memberDateTv, 38);
        sViewsWithIds.put(R.id.grade_item_user_level_info, 39);
        sViewsWithIds.put(R.id.topInfoClt, 40);
        sViewsWithIds.put(R.id.topHeadImg, 41);
        sViewsWithIds.put(R.id.topIdTv, 42);
    }
    /**
     * Slot 0, the outermost view of the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1, the container that holds the nine included function rows.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pageLayout;

    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): mineStore
        flag 2 (0x4L): mineUserBlock
        flag 3 (0x8L): mineSettings
        flag 4 (0x10L): mineAlbum
        flag 5 (0x20L): mineCustomerService
        flag 6 (0x40L): minePrivacy
        flag 7 (0x80L): mineTags
        flag 8 (0x100L): mineGradeCenter
        flag 9 (0x200L): mineUserProto
        flag 10 (0x400L): clickListener
        flag 11 (0x800L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    /**
     * Walks the inflated hierarchy into a 43-slot array using the two static tables, then hands
     * that array to the main constructor.
     */
    public FragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public FragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot into the parent's view fields in the parent's parameter order. The 10 is
        // the number of observable local fields, matching cases 0 to 9 of onFieldChange.
        super(bindingComponent, root, 10
            , (com.jalberex.video.chat.widget.FontTextView) bindings[15]
            , (androidx.legacy.widget.Space) bindings[30]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[35]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[9]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[8]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[7]
            , (com.jalberex.video.chat.widget.UserLevelView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[10]
            , (com.jalberex.video.chat.widget.BmScrollView) bindings[27]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[38]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[36]
            , (ItemMinePageFunctionBinding) bindings[19]
            , (ItemMinePageFunctionBinding) bindings[18]
            , (ItemMinePageFunctionBinding) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
            , (ItemMinePageFunctionBinding) bindings[23]
            , (ItemMinePageFunctionBinding) bindings[22]
            , (ItemMinePageFunctionBinding) bindings[20]
            , (ItemMinePageFunctionBinding) bindings[21]
            , (ItemMinePageFunctionBinding) bindings[25]
            , (ItemMinePageFunctionBinding) bindings[24]
            , (com.jalberex.video.chat.widget.MineHalfCircleView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[41]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[16]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[29]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[32]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[4]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[12]
            , (com.jalberex.video.chat.widget.UserLevelView) bindings[31]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[37]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[11]
            );
        // Clears the binding tags that mapBindings matched on, once the references are held; each
        // slot from 0 to 16 gets this treatment below.
        this.diamondText.setTag(null);
        this.thirdLinkText.setTag(null);
        this.secondLinkText.setTag(null);
        this.firstLinkText.setTag(null);
        this.iconView.setTag(null);
        this.firstClickArea.setTag(null);
        this.fourthLinkText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.pageLayout.setTag(null);
        // Registers each included row binding as a child of this binding, so the library treats
        // the rows as part of this binding's hierarchy.
        setContainedBinding(this.mineAlbum);
        setContainedBinding(this.mineCustomerService);
        setContainedBinding(this.mineGradeCenter);
        setContainedBinding(this.minePrivacy);
        setContainedBinding(this.mineSettings);
        setContainedBinding(this.mineStore);
        setContainedBinding(this.mineTags);
        setContainedBinding(this.mineUserBlock);
        setContainedBinding(this.mineUserProto);
        this.halfCircleView.setTag(null);
        this.avatarImage.setTag(null);
        this.secondClickArea.setTag(null);
        this.secondUserNameText.setTag(null);
        this.userNameText.setTag(null);
        this.sixthLinkText.setTag(null);
        this.thirdClickArea.setTag(null);
        this.fifthLinkText.setTag(null);
        // Tags the root view with this binding, so a lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: any pending bits are replaced by 0x800, which executeBindings treats
        // as covering every group of views.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each included row is invalidated as well, so its own views refresh when
        // executeBindingsOn runs at the end of this binding's pass.
        mineGradeCenter.invalidateAll();
        mineCustomerService.invalidateAll();
        mineAlbum.invalidateAll();
        mineStore.invalidateAll();
        mineTags.invalidateAll();
        mineSettings.invalidateAll();
        minePrivacy.invalidateAll();
        mineUserProto.invalidateAll();
        mineUserBlock.invalidateAll();
        // Schedules executeBindings rather than running it now; several calls before the pass only
        // add bits, so they collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any included row has unapplied changes; the
        // checks stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mineGradeCenter.hasPendingBindings()) {
            return true;
        }
        if (mineCustomerService.hasPendingBindings()) {
            return true;
        }
        if (mineAlbum.hasPendingBindings()) {
            return true;
        }
        if (mineStore.hasPendingBindings()) {
            return true;
        }
        if (mineTags.hasPendingBindings()) {
            return true;
        }
        if (mineSettings.hasPendingBindings()) {
            return true;
        }
        if (minePrivacy.hasPendingBindings()) {
            return true;
        }
        if (mineUserProto.hasPendingBindings()) {
            return true;
        }
        if (mineUserBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its numeric id: 25 for the profile, 10 for the click listener. Any
        // other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (25 == variableId) {
            // A value of the wrong type for the id throws ClassCastException at this cast.
            setProfile((com.jalberex.video.chat.business.profile.vo.ProfileEntity) variable);
        }
        else if (10 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.jalberex.video.chat.business.profile.vo.ProfileEntity Profile) {
        // Moves the change observer in local field 0 to the new profile, so later changes on it
        // reach onFieldChange case 0; with null, no new object is observed.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the diamond text, avatar and names
            // but leaves listeners and row titles alone: 0x1 & 0x801 is nonzero, while 0x1 & 0xc00
            // is zero.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 25 changed, then schedules a rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is a plain value and not an observable, so no registration is made; only a
        // later call to this setter changes it.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Worked example: 0x400 & 0x801 is 0, so the profile views are skipped, while 0x400 &
            // 0xc00 is 0x400, so every clickable view gets the new listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included row, so any lifecycle-aware observation in those
        // rows follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mineGradeCenter.setLifecycleOwner(lifecycleOwner);
        mineCustomerService.setLifecycleOwner(lifecycleOwner);
        mineAlbum.setLifecycleOwner(lifecycleOwner);
        mineStore.setLifecycleOwner(lifecycleOwner);
        mineTags.setLifecycleOwner(lifecycleOwner);
        mineSettings.setLifecycleOwner(lifecycleOwner);
        minePrivacy.setLifecycleOwner(lifecycleOwner);
        mineUserProto.setLifecycleOwner(lifecycleOwner);
        mineUserBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change callback by the local field slot it was registered under: 0 is the
        // profile and 1 to 9 are the included rows. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.jalberex.video.chat.business.profile.vo.ProfileEntity) object, fieldId);
            case 1 :
                return onChangeMineStore((ItemMinePageFunctionBinding) object, fieldId);
            case 2 :
                return onChangeMineUserBlock((ItemMinePageFunctionBinding) object, fieldId);
            case 3 :
                return onChangeMineSettings((ItemMinePageFunctionBinding) object, fieldId);
            case 4 :
                return onChangeMineAlbum((ItemMinePageFunctionBinding) object, fieldId);
            case 5 :
                return onChangeMineCustomerService((ItemMinePageFunctionBinding) object, fieldId);
            case 6 :
                return onChangeMinePrivacy((ItemMinePageFunctionBinding) object, fieldId);
            case 7 :
                return onChangeMineTags((ItemMinePageFunctionBinding) object, fieldId);
            case 8 :
                return onChangeMineGradeCenter((ItemMinePageFunctionBinding) object, fieldId);
            case 9 :
                return onChangeMineUserProto((ItemMinePageFunctionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProfile(com.jalberex.video.chat.business.profile.vo.ProfileEntity Profile, int fieldId) {
        // Only field id 0 marks the profile dirty and returns true; a callback with any other
        // field id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineStore(ItemMinePageFunctionBinding MineStore, int fieldId) {
        // Same pattern as the profile: field id 0 sets this row's bit, 0x2, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineUserBlock(ItemMinePageFunctionBinding MineUserBlock, int fieldId) {
        // Field id 0 sets bit 0x4 for the block-list row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineSettings(ItemMinePageFunctionBinding MineSettings, int fieldId) {
        // Field id 0 sets bit 0x8 for the settings row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineAlbum(ItemMinePageFunctionBinding MineAlbum, int fieldId) {
        // Field id 0 sets bit 0x10 for the album row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineCustomerService(ItemMinePageFunctionBinding MineCustomerService, int fieldId) {
        // Field id 0 sets bit 0x20 for the customer-service row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMinePrivacy(ItemMinePageFunctionBinding MinePrivacy, int fieldId) {
        // Field id 0 sets bit 0x40 for the privacy row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineTags(ItemMinePageFunctionBinding MineTags, int fieldId) {
        // Field id 0 sets bit 0x80 for the tags row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineGradeCenter(ItemMinePageFunctionBinding MineGradeCenter, int fieldId) {
        // Field id 0 sets bit 0x100 for the grade-center row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineUserProto(ItemMinePageFunctionBinding MineUserProto, int fieldId) {
        // Field id 0 sets bit 0x200 for the user-terms row, the highest row bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one profile and one
        // listener even if a setter runs meanwhile.
        com.jalberex.video.chat.business.profile.vo.ProfileEntity profile = mProfile;
        java.lang.Long profileAssetDiamond = null;
        java.lang.String titleProfile = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringValueOfProfileAssetDiamond = null;
        java.lang.String profileAvatar = null;

        // 0x801 means the profile bit or the full-refresh bit; either one recomputes the derived
        // strings.
        if ((dirtyFlags & 0x801L) != 0) {



                // A null profile leaves every derived value null, so the texts below are cleared
                // and loadImage receives a null avatar.
                if (profile != null) {
                    // read profile.assetDiamond
                    profileAssetDiamond = profile.getAssetDiamond();
                    // read profile.username
                    titleProfile = profile.getUsername();
                    // read profile.avatar
                    profileAvatar = profile.getAvatar();
                }


                // Example: a diamond count of 1500 becomes the text "1500", while a null count
                // stays null and clears the text.
                if (profileAssetDiamond != null) {
                    // read profile.assetDiamond.toString()
                    stringValueOfProfileAssetDiamond = profileAssetDiamond.toString();
                }
        }
        // Same mask as the block above, so the views are written only in a pass that recomputed
        // their values.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diamondText, stringValueOfProfileAssetDiamond);
            // The avatar goes through ActivityLauncher.loadImage with the literal suffix argument
            // "_200_200".
            ActivityLauncher.loadImage(this.avatarImage, profileAvatar, "_200_200");
            // Both name views show the same username value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondUserNameText, titleProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, titleProfile);
        }
        // 0xc00 covers the listener bit 0x400 and the full-refresh bit 0x800. A null listener is
        // set as is, which leaves these views with no click handler.
        if ((dirtyFlags & 0xc00) != 0) {

            this.thirdLinkText.setOnClickListener(clickListener);
            this.secondLinkText.setOnClickListener(clickListener);
            this.firstLinkText.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.firstClickArea.setOnClickListener(clickListener);
            this.fourthLinkText.setOnClickListener(clickListener);
            // For the included rows the listener is set on each row's root view. The one shared
            // listener receives the clicked view as its argument, which is how it tells these
            // sources apart.
            this.mineAlbum.getRoot().setOnClickListener(clickListener);
            this.mineCustomerService.getRoot().setOnClickListener(clickListener);
            this.mineGradeCenter.getRoot().setOnClickListener(clickListener);
            this.minePrivacy.getRoot().setOnClickListener(clickListener);
            this.mineSettings.getRoot().setOnClickListener(clickListener);
            this.mineStore.getRoot().setOnClickListener(clickListener);
            this.mineTags.getRoot().setOnClickListener(clickListener);
            this.mineUserBlock.getRoot().setOnClickListener(clickListener);
            this.mineUserProto.getRoot().setOnClickListener(clickListener);
            this.halfCircleView.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.secondClickArea.setOnClickListener(clickListener);
            this.sixthLinkText.setOnClickListener(clickListener);
            this.thirdClickArea.setOnClickListener(clickListener);
            this.fifthLinkText.setOnClickListener(clickListener);
        }
        // Icons and titles are constants, so they are written only on a full refresh. The titles
        // are read from the root view's resources, so they follow the current configuration's
        // language.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mineAlbum.setIcon(R.mipmap.icon_mine_album);
            this.mineAlbum.setTitle(getRoot().getResources().getString(R.string.mine_my_album));
            this.mineCustomerService.setIcon(R.mipmap.icon_mine_service);
            this.mineCustomerService.setTitle(getRoot().getResources().getString(R.string.recharge_customer_service));
            this.mineGradeCenter.setIcon(R.mipmap.icon_mine_level_center);
            this.mineGradeCenter.setTitle(getRoot().getResources().getString(R.string.ad_gradecenter));
            this.minePrivacy.setIcon(R.mipmap.ic_mine_privaty);
            this.minePrivacy.setTitle(getRoot().getResources().getString(R.string.ad_privacypolicy));
            this.mineSettings.setIcon(R.mipmap.icon_mine_setting);
            this.mineSettings.setTitle(getRoot().getResources().getString(R.string.setting_title));
            this.mineStore.setIcon(R.mipmap.icon_mine_shop);
            this.mineStore.setTitle(getRoot().getResources().getString(R.string.props_mall));
            this.mineTags.setIcon(R.mipmap.icon_mine_tags);
            this.mineTags.setTitle(getRoot().getResources().getString(R.string.jalberex_mine_tags_title));
            this.mineUserBlock.setIcon(R.mipmap.icon_mine_block);
            this.mineUserBlock.setTitle(getRoot().getResources().getString(R.string.block_list_management));
            this.mineUserProto.setIcon(R.mipmap.ic_mine_user_proto);
            this.mineUserProto.setTitle(getRoot().getResources().getString(R.string.ad_terms));
        }
        // Runs each included row's pending bindings after its icon and title were set above, so
        // they take effect in this same pass.
        executeBindingsOn(mineGradeCenter);
        executeBindingsOn(mineCustomerService);
        executeBindingsOn(mineAlbum);
        executeBindingsOn(mineStore);
        executeBindingsOn(mineTags);
        executeBindingsOn(mineSettings);
        executeBindingsOn(minePrivacy);
        executeBindingsOn(mineUserProto);
        executeBindingsOn(mineUserBlock);
    }
}
