package com.jalberex.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cuteupro.videochat.R;
import com.jalberex.video.chat.widget.CommonTabLayout;

/**
 * Binding for R.layout.fragment_match_record: the status bar guideline, the title bar (an included
 * binding), the two tab titles in their tab row and the pager of the two record pages.
 */
public abstract class FragmentMatchRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTabTitle;

  @NonNull
  public final ViewPager recordPage;

  @NonNull
  public final TextView secondTabTitle;

  @NonNull
  public final Guideline statusBarGuideline;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  public FragmentMatchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTabTitle,
      ViewPager recordPage,
      TextView secondTabTitle,
      Guideline statusBarGuideline,
      CommonTabLayout tabLayout,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTabTitle = firstTabTitle;
    this.recordPage = recordPage;
    this.secondTabTitle = secondTabTitle;
    this.statusBarGuideline = statusBarGuideline;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMatchRecordBinding>inflateInternal(inflater, R.layout.fragment_match_record, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. It must come from fragment_match_record, or the cast
   * fails.
   */
  public static FragmentMatchRecordBinding bind(@NonNull View view) {
    return (FragmentMatchRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_match_record);
  }
}
