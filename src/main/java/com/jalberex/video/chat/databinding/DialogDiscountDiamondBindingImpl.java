/*
 * Implements the discounted-diamond binding with a two-bit dirty mask: setting the product raises
 * bit 0x1, invalidateAll raises 0x2, and each raise requests a rebind. executeBindings takes the
 * mask under the lock, clears it, and if either bit was set writes the three texts from the
 * current product. The constructor locates the views, clears their lookup tags and invalidates, so
 * the first binding pass runs even before a product is set.
 */
package com.jalberex.video.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.BR;
import com.jalberex.video.chat.business.pay.vo.ProductInfo;

/**
 * Slot 0 is the root, slots 1 tvOriginalPrice, 2 btnBuy and 5 tvDiamonds by tag, 3 ivClose and 4 ivRotate
 * by id. The product's amount is the diamonds it buys, its price text the struck-through original, and
 * the total to pay in its currency the buy button's.
 */
public class DialogDiscountDiamondBindingImpl extends DialogDiscountDiamondBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two views without tagged bindings are mapped by id, to slots 3 and 4.
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivRotate, 4);
    }

    public DialogDiscountDiamondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogDiscountDiamondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from the slot order: slot 2 is the buy
        // button, 5 the diamond count and 1 the original price.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // These three views were found through their binding tags; clearing the tags keeps a later
        // lookup from treating them as unbound slots.
        this.tvOriginalPrice.setTag(null);
        this.btnBuy.setTag(null);
        this.tvDiamonds.setTag(null);
        setRootTag(root);
        // Raises 0x2 so the first pass writes the texts even while the product is still null,
        // which clears them.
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
        // Only the productInfo variable is accepted; any other id returns false and changes
        // nothing.
        if (BR.productInfo == variableId) {
            setProductInfo((ProductInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProductInfo(@Nullable ProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productInfo);
        // Flags are raised before the rebind request, so the scheduled pass sees bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter called during this pass
            // raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductInfo productInfo = mProductInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDiamonds.setText(productInfo == null ? null : String.valueOf(productInfo.getAmount()));
            this.tvOriginalPrice.setText(productInfo == null ? null : productInfo.getMoneyString());
            // With currency symbol "$" and total money 4.99 the button reads "$4.99"; a null
            // product clears all three texts.
            this.btnBuy.setText(productInfo == null ? null : productInfo.getCurrencySymbol() + productInfo.getTotalMoney());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productInfo
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
