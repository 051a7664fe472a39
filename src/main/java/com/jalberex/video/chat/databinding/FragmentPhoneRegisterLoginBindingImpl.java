/*
 * Wires one fragment layout's views to typed fields; the layout has no variables or binding
 * expressions. The first constructor walks the inflated tree with mapBindings into an array of
 * views. The second constructor hands the array entries to the base class and keeps the root
 * ConstraintLayout. After that, the binding only tracks one flag word, guarded by
 * synchronized(this): invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.jalberex.video.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPhoneRegisterLoginBindingImpl extends FragmentPhoneRegisterLoginBinding {

    /**
     * Set to null because the layout has no included layouts, so mapBindings has nothing to
     * resolve beyond the id table and the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-bearing view a fixed slot from 1 to 17, and the constructor's casts index by
     * these slots. Slot 0 is the root, which mapBindings fills separately, so the array size is 17
     * + 1 = 18.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvPhoneLoginTip, 1);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.clSelectCountryCode, 2);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvCountryCode, 3);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.etCountryCode, 4);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.selectCountryCodeDivider, 5);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.clLogin, 6);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.codeBg, 7);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvPhoneCode, 8);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.ivDown, 9);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.endSpace, 10);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.etMobilePhone, 11);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.divider_phone, 12);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.clVerifyCode, 13);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.etGetVerifyCode, 14);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvGetVerifyCode, 15);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.divider_verify_code, 16);
        sViewsWithIds.put(com.cuteupro.videochat.R.id.tvNext, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings allocates an 18-slot array and puts each view whose id is in sViewsWithIds at
     * its mapped slot. The filled array is then passed to the second constructor.
     */
    public FragmentPhoneRegisterLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from its slot in the order of the base constructor's parameters, not
     * in slot order: the first is slot 6 and the last is slot 1. A view whose type differs from
     * its cast throws ClassCastException here, and passing 0 registers no observable fields.
     */
    public FragmentPhoneRegisterLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.Space) bindings[10]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[4]
            , (com.jalberex.video.chat.widget.FontEditText) bindings[14]
            , (com.jalberex.video.chat.widget.FontEditText) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (com.jalberex.video.chat.widget.SendSmsCountDownTextView) bindings[15]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[17]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[8]
            , (com.jalberex.video.chat.widget.FontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Must run last, once every field above is assigned. It marks the binding dirty and
        // requests a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no expressions to track separately. The
                // field starts with every bit set, and any nonzero value keeps hasPendingBindings
                // true until executeBindings stores 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the value is ignored for every id and the method still
     * returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there are no cases, so every change notification is
        // reported as not affecting the binding.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There is nothing to evaluate, so a rebind consists only of clearing the flag word and leaves
     * each view as the fragment last set it.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
