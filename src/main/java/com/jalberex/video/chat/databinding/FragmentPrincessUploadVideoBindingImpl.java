/*
 * Fills the upload page's fields from a nine-slot array and attaches the click variable to
 * btnUpload whenever it is set or everything is invalidated. mapBindings places the root, the
 * included toolbar binding, the tagged button and the six views found by id. The constructor then
 * casts them in order and requests the first bind. setClick and invalidateAll each raise a bit in
 * mDirtyFlags; executeBindings reads and clears those bits under the lock, sets the listener if
 * either bit is up, then runs toolbarLayout's binding.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

/**
 * Slot 0 is the root, found by tag; slot 1 holds the included toolbarLayout binding; slot 2, the
 * button, by its binding tag; the rest by id.
 */
public class FragmentPrincessUploadVideoBindingImpl extends FragmentPrincessUploadVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the toolbar include, 2 the tagged button, and 3 to 8 the
        // views by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mConstraintLayout, 3);
        sViewsWithIds.put(R.id.mIVCover, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.tvGradeHint, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvUpload, 8);
    }

    public FragmentPrincessUploadVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPrincessUploadVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.jalberex.video.chat.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.toolbarLayout);
        // Clears the binding tag that was used to find the button, leaving the view's tag free.
        this.btnUpload.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is set alone, wiping a pending 0x1; the 0x3
                // test in executeBindings still attaches the listener.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false and changes nothing.
        if (com.jalberex.video.chat.BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORed in, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of this binding that click changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(com.jalberex.video.chat.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared together under the lock, so a setClick that arrives mid-pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // 0x1: click set; 0x2: everything invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setClick alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
            // listener is applied, even when it is null.
            this.btnUpload.setOnClickListener(click);
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
