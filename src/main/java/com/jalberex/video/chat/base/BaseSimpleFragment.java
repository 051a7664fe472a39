package com.jalberex.video.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The app's data-bound pages and dialogs: the layout that {@link #getLayoutId()} names is inflated
 * into {@link #getBinding()}, bound to the view's lifecycle, then {@link #init()} and
 * {@link #initView()} run. {@link #onBackPressed()} is asked first when the back key is pressed in
 * the hosting {@link BaseActivity}; true keeps the page.
 */
public abstract class BaseSimpleFragment<B extends ViewDataBinding> extends BaseFragment {

    private B binding;

    public abstract int getLayoutId();

    public B getBinding() {
        return binding;
    }

    public void init() {
    }

    public void initView() {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        init();
        initView();
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }
}
