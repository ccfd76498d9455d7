/*
 * Base fragment that inflates a subclass layout once and returns the same root view on later view
 * creations, binding ButterKnife and calling initView only on that first inflation. It also caches
 * the application context and starts activities through the host with a slide-in transition.
 * Loading-dialog requests go to the host when it is a BaseActivity.
 */
package com.base.movie.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.base.movie.R;
import com.base.movie.view.activity.AutoDisposeUtils;
import com.base.movie.view.activity.BaseActivity;
import com.uber.autodispose.AutoDisposeConverter;

public abstract class BaseFragment extends Fragment
{
    protected LayoutInflater layoutInflater;
    protected Context appContext;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be attached at this point; BaiduWebFragment reads colors
        // through appContext.
        appContext = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // the root view is inflated once and reused afterwards
        if (rootView != null) {
            // Returning the cached view skips initParams, binding and initView, so the views and
            // listeners from the first creation stay in place.
            return rootView;
        }

        rootView = inflater.inflate(getLayoutId(), container, false);

        layoutInflater = getActivity().getLayoutInflater();

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // initParams runs before binding and cannot use bound views; initView runs after binding
        // and can.
        initParams();

        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    // instance state is not saved
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void startActivity(Intent intent) {
        // Started from the host activity so that the slide-in-right enter and stay exit animations
        // apply to the transition.
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The request goes through the activity, so its result is delivered to the activity's
        // result callback with this request code.
        getActivity().startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    protected abstract int getLayoutId();
    protected abstract void initView();

    protected void initParams() {}

    public boolean isLoadingShowing() {
        if (getActivity().isFinishing()) {
            return false;
        }

        FragmentActivity activity = getActivity();
        // False when detached or when the host is not a BaseActivity, since only BaseActivity
        // provides the dialog state.
        if (activity == null || !(activity instanceof BaseActivity)) {
            return false;
        }
        return ((BaseActivity) activity).isLoadingShowing();
    }

    public void hideLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        final FragmentActivity activity = getActivity();

        // Hides only when the host reports a dialog showing. The dismissal is posted to the UI
        // thread, so this may be called from other threads.
        if (activity == null || !(activity instanceof BaseActivity) || !isLoadingShowing()) {
            return;
        }

        activity.runOnUiThread(() -> ((BaseActivity)activity).dismissLoading());
    }

    public void showLoading(final String content) {
        if (getActivity().isFinishing()) {
            return;
        }

        final FragmentActivity activity = getActivity();

        // A call while a dialog is already showing does nothing.
        if (activity == null || !(activity instanceof BaseActivity) || isLoadingShowing()) {
            return;
        }

        activity.runOnUiThread(() -> ((BaseActivity)activity).showLoading(content));
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        // Returns an AutoDispose converter built for this fragment by AutoDisposeUtils, for use
        // with an Rx chain's as().
        return AutoDisposeUtils.autoDispose(this);
    }

    protected boolean isActivityFinishing() {
        // False when detached, since there is no activity to check.
        return getActivity() != null && getActivity().isFinishing();
    }

}
