/*
 * Shows a web page in a QYWebView inside a pull-to-refresh layout, with a frame animation on top
 * until the first page finishes loading. initView is called by the package BaseFragment after view
 * binding; it reads the arguments and wires the refresh, touch, JavaScript bridge and page
 * listeners. The page loads only once the fragment is both resumed and visible, from whichever of
 * onResume or setUserVisibleHint sees that state second. The loaded flag limits that load to once
 * per fragment instance.
 */
package com.base.movie.view.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.movie.R;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.ResourceUtils;
import com.base.movie.web.QYWebView;
import com.base.movie.web.JsBridge;

public class BaiduWebFragment extends BaseFragment {

    private static Logger LOG = new Logger(BaiduWebFragment.class);
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.x5_webView)
    QYWebView mQyWebView;
    @BindView(R.id.ll_loading)
    LinearLayout mPreloadView;
    @BindView(R.id.iv_loading)
    ImageView mLoadView;
    @BindView(R.id.found_title)
    TextView mTitleView;

    private String appId;
    private int channel;
    private String url;
    private String title;
    private AnimationDrawable loadAnimation;
    private boolean loaded = false;

    private int downX = 0;
    private int downY = 0;
    /**
     * Bound to this fragment; the refresh listener posts message 1 to it half a second after
     * reloading.
     */
    private Handler handler = new BaiduWebHandler(this);

    /**
     * Only app_id and channel go into the arguments. initView reads url and title from the same
     * bundle under the keys url and title, so they stay null unless a caller adds those keys.
     */
    public static BaiduWebFragment newInstance(String appId, int channel) {
        Bundle args = new Bundle();
        args.putString("app_id", appId);
        args.putInt("channel", channel);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The loading image's background must be an AnimationDrawable, or this cast throws.
        loadAnimation = (AnimationDrawable) mLoadView.getBackground();
        loadAnimation.start();
        if (getArguments() != null) {
            appId = getArguments().getString("app_id");
            channel = getArguments().getInt("channel");
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        }

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(appContext, R.color.colorAccent));
        mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        // Pull-to-refresh reloads the URL from the arguments, not the page currently shown.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mQyWebView.loadUrl(url);
            handler.sendEmptyMessageDelayed(1, 500);
        });
        // Records where each touch went down and returns false, so the web view still receives and
        // handles the event.
        mQyWebView.setOnTouchListener((View v, MotionEvent event) -> {
            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getX();
                downY = (int) event.getY();
            }
            return false;
        });
        //Add remote resource access possibility on h5:
        final JsBridge jsbridge = new JsBridge((BaseActivity) getActivity(), mQyWebView);
        // Exposes the bridge to page scripts under the JavaScript name java_qy.
        mQyWebView.addJavascriptInterface(jsbridge, "java_qy");
        final QYWebView.OnWebViewListener webViewListener = new WebViewListener();
        mQyWebView.setOnQYWebViewCustomListener(webViewListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_baidu_web_layout;
    }

    public void onResume() {
        super.onResume();
        // Covers the case where the visible hint arrived before the fragment was resumed.
        if (getUserVisibleHint()) {
            if (!loaded)
                loadPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps an early hint from loading before the fragment is resumed; onResume then
        // picks it up.
        if (isVisibleToUser && !loaded && isResumed()) {
            loadPage();
        }
    }

    private void loadPage() {
        // Set before the URL check, so an empty URL also counts as loaded and is never retried.
        loaded = true;
        if (!TextUtils.isEmpty(url)) {
            // The title bar is shown only when a title was given; otherwise it keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(title)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(title);
            }
            mQyWebView.loadUrl(url);
        }
    }

    public class WebViewListener implements QYWebView.OnWebViewListener {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
        }

        @Override
        public void onReceivedError(WebView view, String url, boolean isForMainFrame, String errorMsg) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the first finished page hides the preload view and stops the animation; later
            // loads, such as refreshes, find it gone and skip this.
            if (mPreloadView.getVisibility() == View.VISIBLE) {
                loadAnimation.stop();
                mPreloadView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        }

        @Override
        public void onHideCustomView() {
            LOG.debug("onHideCustomView");
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
