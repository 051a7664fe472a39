/*
 * Builds the concrete binding for the fragment_phonecall layout, which declares views but no
 * variables or expressions. The first constructor walks the inflated tree with mapBindings into a
 * 66-slot array, using the id table for slots 1 to 65 and slot 0 for the root. The second
 * constructor passes those slots to FragmentPhonecallBinding in its parameter order. After that,
 * the binding tracks one flag word under synchronized(this): invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPhonecallBindingImpl extends FragmentPhonecallBinding  {

    /**
     * Set to null because the layout has no included layouts, so mapBindings resolves only the ids
     * below and the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-bearing view a fixed slot from 1 to 65. The constructor's casts index by these
     * numbers, so a change here must be matched there. The size passed to mapBindings must stay
     * one more than the highest slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cuteupro.videochat.R.id.audioBg, 1);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.statusBarGuideLine, 2);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.avatarGuideLine, 3);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.bigTextureViewContainer, 4);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.bigContent, 5);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.description, 6);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.randomChatPrincessTipsView, 7);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.textview3, 8);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvUserNameLine, 9);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvPointLine, 10);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvPrincessHangupTips, 11);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.llRandomTips, 12);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvPrincessTipsFree, 13);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvPrincessTipsNotFree, 14);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.bigBlurImg, 15);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.rvChatList, 16);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.floatingTextureViewContainer, 17);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.floatingContent, 18);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.topMark, 19);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.bottomMark, 20);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.markView, 21);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.topToolsView, 22);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnBlur, 23);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvBlur, 24);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.openBlur, 25);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.llToolBar, 26);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnFloatWindow, 27);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnSwitchCamera, 28);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnCloseCamera, 29);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnReport, 30);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.avatarDecoration, 31);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.avatar, 32);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.userName, 33);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.durationAudio, 34);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.callType, 35);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnHangup, 36);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.price, 37);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.guideline1, 38);
        sViewsWithIds.put(com.quavalin.pps.R.id.guideline, 39);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.guideline2, 40);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.backPhoneConnnStateTv, 41);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnAccept, 42);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnGift, 43);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnSendMessage, 44);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnDownPhone, 45);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnSpeaker, 46);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.giftSendIndicator, 47);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.giftRecievePrice, 48);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.btnToCharge, 49);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.rvChatLine, 50);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.chargeHintGuideLine, 51);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.chargeHintView, 52);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.rechargeHintBtn, 53);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvTimeHint, 54);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.giftIcon, 55);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvFaceCount, 56);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.clQuickSendGift, 57);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.clQuickGift, 58);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.textView51, 59);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.sdvQuickGift, 60);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.llQuickSendGiftTips, 61);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvQuickSendGiftTips, 62);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvQuickGiftPrice, 63);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.randomChatPrincess15sTips, 64);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.noFaceTipsTv, 65);
    }

    public FragmentPhonecallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 65, so 66 slots cover slots 1 to 65 plus slot 0 for the root. A slot
        // whose view is not found in the inflated tree stays null and is passed on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from its id's slot, in the order of the base constructor's parameters
     * rather than slot order: audioBg comes from slot 1, avatar from slot 32, and
     * mConstraintLayout from slot 0. That is why the root needs no entry in the table. A view
     * whose type differs from its cast throws ClassCastException during construction.
     */
    public FragmentPhonecallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[41]
            , (com.jalberex.video.chat.widget.BlurImageView) bindings[15]
            , (com.jalberex.video.chat.business.phonecall.VideoContentView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[20]
            , (com.jalberex.video.chat.widget.WaveCallView) bindings[42]
            , (com.jalberex.video.chat.widget.switchwidget.SwitchButton) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.Button) bindings[45]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[43]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[46]
            , (android.widget.ImageView) bindings[28]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[49]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[6]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[34]
            , (com.jalberex.video.chat.business.phonecall.VideoContentView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[55]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[48]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[65]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[37]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[64]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[59]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[8]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[24]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[56]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[10]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[11]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[13]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[14]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[63]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[62]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[54]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[9]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[33]
            );
        // Resets the root view's tag to null now that the root is held in mConstraintLayout.
        this.mConstraintLayout.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it schedules never meets an
        // unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there is nothing finer to track. The field starts with
                // every bit set, but this call in the constructor replaces that with 1. Any
                // nonzero value keeps hasPendingBindings true until executeBindings stores 0.
                phonecallPendingFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take, so
            // the check sees each of their writes either fully before or fully after.
            if (phonecallPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded for every id and true is
        // returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no cases
        // and every notification is reported as causing no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flag is the whole rebind and every
            // view keeps the state the fragment last gave it. After this line hasPendingBindings
            // returns false until invalidateAll runs again.
            phonecallPendingFlags = 0;
        }
    }
    // dirty flag
    public  long phonecallPendingFlags = 0xffffffffffffffffL;
}
