/*
 * Declares the discounted-diamond dialog's binding: references to the buy button, close icon,
 * rotating image, diamond count and original price text, plus the bindable product. Subclasses
 * fill in setProductInfo, and inflate builds the bound view tree for the dialog layout.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.business.pay.vo.ProductInfo;

/**
 * Binding for R.layout.dialog_discount_diamond, the discounted-diamond offer: the offered product
 * (BR.productInfo): the diamonds it buys, its original price struck through, the buy and close
 * buttons and the turning light.
 */
public abstract class DialogDiscountDiamondBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Read by the implementation's executeBindings; replace it through setProductInfo so that a
   * rebind is scheduled.
   */
  @Bindable
  public ProductInfo mProductInfo;

  public DialogDiscountDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, ImageView ivClose, ImageView ivRotate, TextView tvDiamonds,
      TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.ivRotate = ivRotate;
    this.tvDiamonds = tvDiamonds;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  public abstract void setProductInfo(@Nullable ProductInfo productInfo);

  @NonNull
  public static DialogDiscountDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, passing a null binding component, so the caller
    // adds the root view to the dialog.
    return inflateInternal(inflater, R.layout.dialog_discount_diamond, null, false, null);
  }
}
