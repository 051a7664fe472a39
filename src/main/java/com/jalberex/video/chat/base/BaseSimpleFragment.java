package com.jalberex.video.chat.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import javax.inject.Inject;

import unnamed.AppExecutors;

/**
 * The app's data-bound pages and dialogs: the layout that {@link #getLayoutId()} names is inflated
 * into {@link #getBinding()}, bound to the view's lifecycle, then {@link #init()} and
 * {@link #initView()} run. {@link #onBackPressed()} is asked first when the back key is pressed in
 * the hosting {@link BaseActivity}; true keeps the page.
 */
public abstract class BaseSimpleFragment<B extends ViewDataBinding> extends BaseFragment {

    /** Set when the app's graph injects the fragment. */
    @Inject
    public AppExecutors appExecutors;

    private B binding;

    private ProgressDialog loading;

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

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(requireContext());
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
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
