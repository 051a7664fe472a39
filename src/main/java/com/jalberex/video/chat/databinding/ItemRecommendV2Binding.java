/*
 * Declares the views and the item variable of a recommended user's card. The concrete subclass
 * fills the fields from the inflated layout and writes item's username into nameTv each time it
 * rebinds. Callers get a card from inflate, then set the item. recommendUserAge is bound by
 * nothing here, so the adapter must fill it itself.
 */
package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aig.pepper.feed.rest.dto.Feed;
import com.cuteupro.videochat.R;

/**
 * Binding for R.layout.item_recommend_v2, a recommended user's card: nameTv shows item (BR.item)
 * .username; recommendUserAge is set by the adapter.
 */
public abstract class ItemRecommendV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView recommendUserAge;

  /**
   * The last user passed to setItem; getItem returns it, and it is null until the first call.
   */
  @Bindable
  protected Feed.PopularUser mItem;

  public ItemRecommendV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv,
      TextView recommendUserAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.recommendUserAge = recommendUserAge;
  }

  public abstract void setItem(@Nullable Feed.PopularUser item);

  @Nullable
  public Feed.PopularUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The card is built with the default binding component, so no custom binding adapters are
    // supplied.
    return ViewDataBinding.<ItemRecommendV2Binding>inflateInternal(inflater, R.layout.item_recommend_v2, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
