/*
 * Connects the match record page's views to the fields of FragmentMatchRecordBinding and drives
 * the included title bar's binding from its own. mapBindings fills a seven-slot array from the
 * static include and id tables, and the private constructor casts each slot to its field in order.
 * The root is tagged before the first rebind is requested. With no variables to hold, mDirtyFlags
 * alone decides whether a pass is due, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass the same call on to toolbarLayout.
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
public class FragmentMatchRecordBindingImpl extends FragmentMatchRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // layout_toolbar, included under the root, is bound into slot 1 of the seven.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // The tab titles, pager, guideline and tab row take slots 2 to 6, matching the cast order
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstTabTitle, 2);
        sViewsWithIds.put(R.id.recordPage, 3);
        sViewsWithIds.put(R.id.secondTabTitle, 4);
        sViewsWithIds.put(R.id.statusBarGuideline, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
    }

    public FragmentMatchRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMatchRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.jalberex.video.chat.widget.CommonTabLayout) bindings[6]
            , (com.jalberex.video.chat.databinding.LayoutToolbarBinding) bindings[1]
            );
        setContainedBinding(this.toolbarLayout);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind call on that view finds it instead
        // of mapping the views again.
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
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes the same lifecycle owner as the page.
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
