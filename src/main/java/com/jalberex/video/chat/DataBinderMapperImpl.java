package com.jalberex.video.chat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.databinding.FragmentInnerMatchRecordBindingImpl;
import com.jalberex.video.chat.databinding.FragmentMineBindingImpl;
import com.jalberex.video.chat.databinding.ItemAlbumAddBindingImpl;
import com.jalberex.video.chat.databinding.ItemAlbumBindingImpl;
import com.jalberex.video.chat.databinding.ItemPhotoListEmptyBindingImpl;

/**
 * Makes the binding of each data-binding layout of the app from its inflated root view, whose tag
 * ("layout/<name>_0") must name that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_inner_match_record) {
            if ("layout/fragment_inner_match_record_0".equals(tag)) {
                return new FragmentInnerMatchRecordBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_mine) {
            if ("layout/fragment_mine_0".equals(tag)) {
                return new FragmentMineBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_album) {
            if ("layout/item_album_0".equals(tag)) {
                return new ItemAlbumBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_album_add) {
            if ("layout/item_album_add_0".equals(tag)) {
                return new ItemAlbumAddBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_photo_list_empty) {
            if ("layout/item_photo_list_empty_0".equals(tag)) {
                return new ItemPhotoListEmptyBindingImpl(component, view);
            }
        } else {
            return null;
        }
        throw new IllegalArgumentException("The tag for layout " + view.getResources().getResourceEntryName(layoutId)
                + " is invalid. Received: " + tag);
    }
}
