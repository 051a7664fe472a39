/*
 * Hands the random match page's views to the fields declared in FragmentMatchGameBinding and keeps
 * the included waiting layer's binding in step with its own. The static tables tell mapBindings
 * which of seven slots each view fills. The private constructor casts those slots into fields,
 * tags the root and asks for a first bind. There are no variables, so mDirtyFlags is the only
 * state, and every lifecycle method acts here first and then forwards to preMatchLayout.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;

/**
 * No variables: slot 0 is the root, found by tag; slot 1 holds the included preMatchLayout
 * binding; the rest by id.
 */
public class FragmentMatchGameBindingImpl extends FragmentMatchGameBinding {

    /**
     * Built once and shared by all instances: the include under slot 0, layout_pre_match, goes
     * into slot 1 of an array sized 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_pre_match"},
            new int[] {1},
            new int[] {R.layout.layout_pre_match});
        // Slots 2 to 6 are found by view id; these numbers must agree with the casts in the
        // private constructor, or a field gets the wrong view or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreview, 2);
        sViewsWithIds.put(R.id.fakePlayerContainer, 3);
        sViewsWithIds.put(R.id.ivMute, 4);
        sViewsWithIds.put(R.id.remotePlayerView, 5);
        sViewsWithIds.put(R.id.remoteStreamLayout, 6);
    }

    public FragmentMatchGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMatchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.TextureView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.jalberex.video.chat.databinding.LayoutPreMatchBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Makes preMatchLayout a child of this binding, so its rebind runs inside this one's pass.
        setContainedBinding(this.preMatchLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set, not ORed: the single bit means a full rebind.
                mDirtyFlags = 0x1L;
        }
        preMatchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return preMatchLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        preMatchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before binding, so a change made during the pass requests another
        // pass; the only work here is the included layout's.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(preMatchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
