/*
 * Shows a web page inside a fragment, with a loading animation that is hidden once a page starts
 * loading. initView reads the url, app_id and channel arguments, registers a JsBridge under the
 * name java_qy, installs a WebViewListener and loads the url. The lifecycle overrides forward
 * resume, pause, start and stop to the QYWebView and destroy it along with the fragment. The swipe
 * layout has its gesture disabled, but its refresh listener reloads the same url.
 */
package com.base.movie.view.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.ResourceUtils;
import com.base.movie.web.JsBridge;
import com.base.movie.web.QYWebView;

public class WebFragment extends BaseFragment {
    /**
     * Shared by all instances and used by the listener to log when a custom view is hidden.
     */
    private static Logger log = new Logger(WebFragment.class);

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    View mLLLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mTvLoadingName;
    private BaseActivity activity;
    private AnimationDrawable loadingAnimation;
    /**
     * Starts as HostConfig.landzxcUrl and is replaced by the "url" argument whenever arguments
     * exist, even when that key is absent and yields null.
     */
    private String url = HostConfig.landzxcUrl;
    private String appId;
    private int channel;


    /**
     * Stores the url under the "url" key that initView reads. app_id and channel are not set here,
     * so fragments built this way read null and 0 for them.
     */
    public static WebFragment newInstance(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(arguments);
        return webFragment;
    }


    @Override
    protected void initView() {
        activity = (BaseActivity) getActivity();
        // The cast requires iv_loading to have an AnimationDrawable background in the layout; any
        // other background throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();

        Bundle arguments = getArguments();
        // Disables the pull-to-refresh gesture while the refresh listener below stays registered.
        mSwipeRefreshLayout.setEnabled(false);

        if (arguments != null) {
            url = arguments.getString("url");
            appId = arguments.getString("app_id");
            // getInt returns 0 when the key is missing.
            channel = arguments.getInt("channel");
        }

        JsBridge jsBridge = new JsBridge((BaseActivity) getActivity(), mQyWebView);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(appContext, R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mQyWebView.loadUrl(url);
        });

        // Registered before loadUrl so that the interface is present when the first page loads;
        // page scripts see it as java_qy.
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new WebViewListener(activity));
        // Nothing is loaded when url is null or empty.
        if (!TextUtils.isEmpty(url)) {
            mQyWebView.loadUrl(url);
        } else if (!TextUtils.isEmpty(appId)) {
        }
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_web;
    }

    @Override
    public void onResume() {
        super.onResume();
        mQyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQyWebView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        mQyWebView.onHostStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mQyWebView.onHostStop();
        // Also halts any load in progress so the page stops fetching while the fragment is
        // stopped.
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {

        // The field may already be null if the view binding was cleared before onDestroy.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the page each time the fragment is reported hidden, but only once the web view
        // has been bound.
        if (!isVisibleToUser && mQyWebView != null) {
            mQyWebView.reload();
        }
    }

    /**
     * Receives QYWebView callbacks. Only the page-start callback acts, by hiding the loading
     * panel; the others do nothing or just log.
     */
    public class WebViewListener implements QYWebView.OnWebViewListener {
        MainActivity mainActivity;

        public WebViewListener(BaseActivity activity) {
            // Tests the fragment's own activity field, then casts the parameter; mainActivity
            // stays null when the host is not a MainActivity.
            if(WebFragment.this.activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The visibility check makes this act once: later page starts find the panel gone and
            // skip stopping the animation.
            if (mLLLoading.getVisibility() == View.VISIBLE) {
                loadingAnimation.stop();
                mLLLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTitleReceived(WebView view, String title, boolean isManualSet, String url) {

        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        }

        @Override
        public void onHideCustomView() {
            log.debug("onHideCustomView");

        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }

        @Override
        public void onDownloadRequested(WebView view, String url, boolean verify, String mimetype) {
        }

    }
}
