/*
 * Implements the live-ended binding around one variable, the click listener, using a two-bit dirty
 * mask: setClickListener raises 0x1 and invalidateAll raises 0x2. Each binding pass takes and
 * clears the mask under the lock, then hands the current listener to exit, follow and
 * watch-another. The cover and the two texts get no listener. Because the constructor invalidates,
 * the first pass runs even before a listener is set.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cuteupro.videochat.R;

/**
 * Slot 0 is the root, found by tag; the rest by id. The click listener goes to exit, follow and
 * watch another live.
 */
public class FragmentLiveOverFragmentBindingImpl extends FragmentLiveOverFragmentBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 match the base constructor's parameter order.
        sViewsWithIds.put(R.id.btnExit, 1);
        sViewsWithIds.put(R.id.btnFollow, 2);
        sViewsWithIds.put(R.id.btnToOther, 3);
        sViewsWithIds.put(R.id.sdvBg, 4);
        sViewsWithIds.put(R.id.tvAudience, 5);
        sViewsWithIds.put(R.id.tvFollow, 6);
    }

    public FragmentLiveOverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root found by tag plus six views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentLiveOverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises 0x2 so the first pass sets the three listeners, to null if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only clickListener is accepted; any other id returns false.
        if (com.jalberex.video.chat.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Setting null is allowed; the next pass then removes the click listener from all three
     * buttons.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalberex.video.chat.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1: clickListener set; 0x2: everything invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all three buttons, so it has to tell them apart by the clicked
            // view.
            this.btnExit.setOnClickListener(mClickListener);
            this.btnFollow.setOnClickListener(mClickListener);
            this.btnToOther.setOnClickListener(mClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
