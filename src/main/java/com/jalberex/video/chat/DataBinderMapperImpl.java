/*
 * Builds the generated binding class for each of the app's data-binding layouts from the layout's
 * inflated root view. getDataBinder needs the root to carry a tag, then finds the branch for the
 * layout id and accepts the view only when its tag is exactly "layout/<layout name>_0". A known
 * layout with any other tag raises IllegalArgumentException naming the layout and the tag
 * received. An unknown layout id gives null. DataBindingUtil.inflate in BaseSimpleFragment is what
 * reaches this mapper and receives the binding built here.
 */
package com.jalberex.video.chat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.databinding.DialogDiscountDiamondBindingImpl;
import com.jalberex.video.chat.databinding.FragmentAutoMessageLayoutBindingImpl;
import com.jalberex.video.chat.databinding.FragmentGetVideoGiftLayoutBindingImpl;
import com.jalberex.video.chat.databinding.FragmentInnerMatchRecordBindingImpl;
import com.jalberex.video.chat.databinding.FragmentLiveOverFragmentBindingImpl;
import com.jalberex.video.chat.databinding.FragmentMatchGameBindingImpl;
import com.jalberex.video.chat.databinding.FragmentMatchRecordBindingImpl;
import com.jalberex.video.chat.databinding.FragmentMessageManagerBindingImpl;
import com.jalberex.video.chat.databinding.FragmentMineBindingImpl;
import com.jalberex.video.chat.databinding.FragmentPrincessUploadVideoBindingImpl;
import com.jalberex.video.chat.databinding.ItemAlbumAddBindingImpl;
import com.jalberex.video.chat.databinding.ItemAlbumBindingImpl;
import com.jalberex.video.chat.databinding.ItemAutoMessageImgBindingImpl;
import com.jalberex.video.chat.databinding.ItemAutoMessageQaBindingImpl;
import com.jalberex.video.chat.databinding.ItemAutoMessageQaLayoutBindingImpl;
import com.jalberex.video.chat.databinding.ItemAutoMessageTextBindingImpl;
import com.jalberex.video.chat.databinding.ItemAutoMessageVoiceBindingImpl;
import com.jalberex.video.chat.databinding.ItemPhotoListEmptyBindingImpl;
import com.jalberex.video.chat.databinding.ItemProfilePhotoBindingImpl;
import com.jalberex.video.chat.databinding.ItemRecommendV2BindingImpl;
import com.jalberex.video.chat.databinding.LayoutDatePickerBindingImpl;
import com.jalberex.video.chat.databinding.LayoutLivePhoneBindingImpl;
import com.jalberex.video.chat.databinding.LayoutMultiNofaceBlurBindingImpl;
import com.jalberex.video.chat.databinding.LayoutPreMatchBindingImpl;
import com.jalberex.video.chat.databinding.LayoutToolbarBindingImpl;
import com.jalberex.video.chat.databinding.WindowBeautifyConfigBindingImpl;

/**
 * Makes the binding of each data-binding layout of the app from its inflated root view, whose tag
 * ("layout/<name>_0") must name that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The layout id says which layout the view was inflated from; the component goes unchanged
     * into the binding's constructor. Example: a view inflated from R.layout.fragment_mine has the
     * root tag "layout/fragment_mine_0", which passes the check in the fragment_mine branch and
     * returns a new FragmentMineBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The tag is checked before the layout id. A view without a tag fails here with a
        // RuntimeException even when its layout id is unknown, so it never reaches the null
        // return.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each branch compares the layout id first and the tag second. A matching id with a wrong
        // tag leaves the chain and reaches the IllegalArgumentException at the end, never the null
        // return.
        if (layoutId == R.layout.dialog_discount_diamond) {
            // equals is called on the string literal, so a tag that is not a String just fails the
            // comparison instead of throwing.
            if ("layout/dialog_discount_diamond_0".equals(tag)) {
                // Every call builds a new binding, because nothing is cached here; the caller
                // keeps the returned instance.
                return new DialogDiscountDiamondBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_inner_match_record) {
            if ("layout/fragment_inner_match_record_0".equals(tag)) {
                return new FragmentInnerMatchRecordBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_match_game) {
            if ("layout/fragment_match_game_0".equals(tag)) {
                return new FragmentMatchGameBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.layout_pre_match) {
            if ("layout/layout_pre_match_0".equals(tag)) {
                return new LayoutPreMatchBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.layout_live_phone) {
            if ("layout/layout_live_phone_0".equals(tag)) {
                return new LayoutLivePhoneBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.layout_multi_noface_blur) {
            if ("layout/layout_multi_noface_blur_0".equals(tag)) {
                return new LayoutMultiNofaceBlurBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.window_beautify_config) {
            // Tags are matched as whole strings, so a tag that only starts with
            // "layout/window_beautify_config" but ends in anything other than "_0" is rejected.
            if ("layout/window_beautify_config_0".equals(tag)) {
                return new WindowBeautifyConfigBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_match_record) {
            if ("layout/fragment_match_record_0".equals(tag)) {
                return new FragmentMatchRecordBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_mine) {
            if ("layout/fragment_mine_0".equals(tag)) {
                return new FragmentMineBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_princess_upload_video) {
            if ("layout/fragment_princess_upload_video_0".equals(tag)) {
                return new FragmentPrincessUploadVideoBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_album) {
            if ("layout/item_album_0".equals(tag)) {
                return new ItemAlbumBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_album_add) {
            if ("layout/item_album_add_0".equals(tag)) {
                return new ItemAlbumAddBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_profile_photo) {
            if ("layout/item_profile_photo_0".equals(tag)) {
                return new ItemProfilePhotoBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.layout_date_picker) {
            if ("layout/layout_date_picker_0".equals(tag)) {
                return new LayoutDatePickerBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_photo_list_empty) {
            if ("layout/item_photo_list_empty_0".equals(tag)) {
                return new ItemPhotoListEmptyBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_auto_message_layout) {
            if ("layout/fragment_auto_message_layout_0".equals(tag)) {
                return new FragmentAutoMessageLayoutBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_message_manager) {
            if ("layout/fragment_message_manager_0".equals(tag)) {
                return new FragmentMessageManagerBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_auto_message_img) {
            if ("layout/item_auto_message_img_0".equals(tag)) {
                return new ItemAutoMessageImgBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_auto_message_qa) {
            if ("layout/item_auto_message_qa_0".equals(tag)) {
                return new ItemAutoMessageQaBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_auto_message_qa_layout) {
            if ("layout/item_auto_message_qa_layout_0".equals(tag)) {
                return new ItemAutoMessageQaLayoutBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_auto_message_text) {
            if ("layout/item_auto_message_text_0".equals(tag)) {
                return new ItemAutoMessageTextBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_auto_message_voice) {
            if ("layout/item_auto_message_voice_0".equals(tag)) {
                return new ItemAutoMessageVoiceBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.layout_toolbar) {
            if ("layout/layout_toolbar_0".equals(tag)) {
                return new LayoutToolbarBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_get_video_gift_layout) {
            if ("layout/fragment_get_video_gift_layout_0".equals(tag)) {
                return new FragmentGetVideoGiftLayoutBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_recommend_v2) {
            if ("layout/item_recommend_v2_0".equals(tag)) {
                return new ItemRecommendV2BindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_live_over_fragment) {
            if ("layout/fragment_live_over_fragment_0".equals(tag)) {
                return new FragmentLiveOverFragmentBindingImpl(component, view);
            }
        } else {
            // An id that matches no branch returns null instead of throwing, which tells the
            // caller this mapper does not handle that layout.
            return null;
        }
        // This line is reached only when the layout id matched but the tag did not.
        // getResourceEntryName turns the id back into its name for the message. Example: "The tag
        // for layout item_album is invalid. Received: layout/item_album_add_0".
        throw new IllegalArgumentException("The tag for layout " + view.getResources().getResourceEntryName(layoutId)
                + " is invalid. Received: " + tag);
    }
}
