/*
 * Binds the message manager page's views into the fields of FragmentMessageManagerBinding and runs
 * the included title bar's binding as part of its own. mapBindings fills five slots from the
 * static tables: the root, the toolbar binding, the two rows and the label. The constructor casts
 * them in order, links the toolbar as a contained binding, tags the root and marks everything
 * dirty. It has no variables, so it keeps only mDirtyFlags, and its rebind does nothing but
 * execute toolbarLayout.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

/**
 * Slot 0 is the root, found by tag; slot 1 holds the included toolbarLayout binding; the rest by
 * id.
 */
public class FragmentMessageManagerBindingImpl extends FragmentMessageManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: 0 is the root, 1 the included toolbar, 2 to 4 the views listed next.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSelectMan, 2);
        sViewsWithIds.put(R.id.layoutWelcomeTemp, 3);
        sViewsWithIds.put(R.id.tvSet, 4);
    }

    public FragmentMessageManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessageManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jalberex.video.chat.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Must come before the first rebind, so toolbarLayout's pass runs inside this binding's
        // pass.
        setContainedBinding(this.toolbarLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only reached when this binding is clean; the answer then depends on the toolbar alone.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, because this layout declares no variables to set.
        return false;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
