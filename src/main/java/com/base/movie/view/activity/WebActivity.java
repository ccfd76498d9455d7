/*
 * Hosts a web page in a QYWebView with a title bar, a progress bar and optional pull-to-refresh,
 * and picks its layout from the launching intent. initView registers the script bridge and calls
 * loadIntentParams, which reads the url, IS_HAOWAN and IS_FULL extras, hides or swaps the title
 * bars and loads the page. WebViewListener turns page callbacks into progress, title and
 * full-screen video handling. updateFakeProgress and onProgress share the handler and the bar to
 * animate loading. The back buttons and back key walk web history before closing, and some modes
 * ask through an exit dialog first.
 */
package com.base.movie.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.view.fragment.WebFragment;
import com.base.movie.web.JsBridge;
import com.base.movie.web.QYWebView;

public class WebActivity extends BaseActivity {

    private static Logger logger = new Logger(WebFragment.class);
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.qy_web)
    QYWebView mQyWebView;
    @BindView(R.id.tv_web_title)
    TextView mTvTitle;

    @BindView(R.id.fg_home_web_search)
    RelativeLayout mTitleLayout;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_top_bar)
    RelativeLayout main_top_bar;
    @BindView(R.id.fg_home_web_search1)
    RelativeLayout fg_home_web_search1;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.tv_web_title1)
    TextView tv_web_title1;


    /**
     * Created once and reused, so a repeated loadIntentParams run keeps the same listener.
     */
    private WebViewListener webViewListener;
    /**
     * Starts as the host default, then is replaced by the url extra and later by each url reported
     * with a page title, so a refresh reloads the last titled page.
     */
    private String url = HostConfig.landzxcUrl;
    /**
     * Set only when IS_FULL is true; makes the back key show the exit dialog instead of walking
     * history.
     */
    boolean isFullScreen;
    /**
     * Taken from the IS_HAOWAN extra; makes the close buttons ask before finishing.
     */
    boolean isHaowan;
    /**
     * Shared by the fake progress ticks (message 100) and the refresh (message 101); all its
     * messages are dropped in onDestroy.
     */
    private Handler handler = new WebHandler(this);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent so later getIntent calls see its extras; nothing here
        // reloads, so a new url is used only if loadIntentParams runs again.
        setIntent(intent);
    }

    public static void start(Context context, String url, boolean isFull) {

        Intent intent = new Intent(context, WebActivity.class);
        // Lets callers start it from a context that is not an activity; start never sets
        // IS_HAOWAN.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("IS_FULL", isFull);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        JsBridge jsBridge = new JsBridge(activity, mQyWebView);
        // Registered before loadIntentParams calls loadUrl, so the first page can already reach
        // the bridge under the name java_qy.
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        loadIntentParams();
        // Pull-to-refresh is wired only when neither mode flag is set; both modes also disable the
        // refresh layout in loadIntentParams.
        if (!isHaowan) {
            if (!isFullScreen) {
                mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
                mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(context, R.color.colorAccent));
                mSwipeRefreshLayout.setOnRefreshListener(() -> {
                    // Reloads the url field, which onTitleReceived keeps current, then posts
                    // message 101 to the handler half a second later.
                    mQyWebView.loadUrl(url);
                    handler.sendEmptyMessageDelayed(101, 500);
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }


    private void loadIntentParams() {
        if (webViewListener == null) {
            webViewListener = new WebViewListener();
        }
        mQyWebView.setOnQYWebViewCustomListener(webViewListener);
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        // The bar swap and refresh disabling run whenever the extra is present, even when its
        // value is false; only isHaowan follows the value.
        if (getIntent().hasExtra("IS_HAOWAN")) {
            isHaowan = getIntent().getBooleanExtra("IS_HAOWAN", false);
            mSwipeRefreshLayout.setEnabled(false);
            fg_home_web_search1.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("IS_FULL")) {
            // IS_FULL false is handled like an absent extra: the title bar stays and isFullScreen
            // stays false.
            if (getIntent().getBooleanExtra("IS_FULL", false)) {
                isFullScreen = getIntent().getBooleanExtra("IS_FULL", false);
                mTitleLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setEnabled(false);
            }
        }
        // Loaded last, so the listener and every mode setting are in place before the first page
        // callbacks arrive.
        mQyWebView.loadUrl(url);
    }


    /**
     * Steps back while the web view has history; closes the activity only from the first page.
     */
    public void back(View view) {
        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    /**
     * In IS_HAOWAN mode the close buttons ask for confirmation; otherwise they close at once
     * without walking history.
     */
    public void finish(View view) {
        if (isHaowan) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        back(view);
    }

    @OnClick(R.id.iv_back1)
    public void onBack1Click(View view) {
        back(view);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(View view) {
        finish(view);
    }

    @OnClick(R.id.iv_close1)
    public void onClose1Click(View view) {
        finish(view);
    }

    @Override
    public void onBackPressed() {
        // Full-screen mode asks before leaving even when web history could go back; other modes
        // step back through history first.
        if (isFullScreen) {
            showExitDialog();
        } else {
            if (canGoBack()) {
                goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 显示退出的弹窗
     */
    private void showExitDialog() {

        // Not cancelable, so the back key and touches outside cannot close it; only its two
        // buttons do.
        AlertDialog builder = new AlertDialog.Builder(this, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();

        View view = LayoutInflater.from(this).inflate(R.layout.main_exit_dialog_layout, null);

        TextView wifiText = (TextView) view.findViewById(R.id.wifi_text);
        TextView setText = (TextView) view.findViewById(R.id.set_text);
        TextView netToastText = (TextView) view.findViewById(R.id.net_toast_text);
        wifiText.setText("退出");
        setText.setText("再看看");
        netToastText.setText("是否退出栏目");
        wifiText.setOnClickListener(v -> {
            finish();
        });

        setText.setOnClickListener(v -> builder.dismiss());

        builder.show();
        // The view is set after show() because the alert dialog fills its window during show,
        // which would replace a view set earlier.
        builder.getWindow().setContentView(view);

        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //将背景设置成透明色
        window.setBackgroundDrawableResource(R.drawable.transparent);

        lp.gravity = Gravity.CENTER;
        // 300 dp is converted to pixels, so the dialog keeps the same physical width on any screen
        // density; height follows the content.
        lp.width = DeviceUtils.dp2px(getBaseContext(), 300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // Changes to lp take effect only once written back to the window.
        builder.getWindow().setAttributes(lp);
    }


    /**
     * Receives QYWebView callbacks and drives the progress bar, both title views, the url field
     * and the full-screen video dialog.
     */
    public class WebViewListener implements QYWebView.OnWebViewListener {

        /**
         * Holds the full-screen video dialog between onShowCustomView and onHideCustomView.
         */
        private Dialog customViewDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Reset to 0 first, since updateFakeProgress counts up from the bar's current value.
            mProgressBar.setProgress(0);
            updateFakeProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            onProgress(newProgress);
        }

        @Override
        public void onTitleReceived(WebView view, String title, boolean isManualSet, String url) {
            mTvTitle.setText(title);
            tv_web_title1.setText(title);
            WebActivity.this.url = url;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            logger.info("onShowCustomView");
            // For full-screen video: forces landscape and shows the page's video view in a black
            // full-screen dialog.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customViewDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ResourceUtils.getColor(context, android.R.color.black));
            customViewDialog.setContentView(view);
            // Dismissing the dialog by any route, including onHideCustomView, reports the view as
            // hidden through the callback.
            customViewDialog.setOnDismissListener(dialog -> callback.onCustomViewHidden());
            customViewDialog.show();
        }

        @Override
        public void onHideCustomView() {
            logger.info("onHideCustomView");
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Guarded because a hide can arrive with no dialog made or after it has already
            // closed.
            if (customViewDialog != null && customViewDialog.isShowing()) {
                customViewDialog.dismiss();
            }
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }
    }

    /**
     * Each call adds 1 to the bar and posts message 100, 10 ms later up to 80 and 50 ms later
     * above 80, and stops at 98. For example 40 becomes 41 with a 10 ms delay, 85 becomes 86 with
     * a 50 ms delay, and 98 does nothing.
     */
    final void updateFakeProgress() {
        if (mProgressBar == null) {
            return;
        }
        int maxProgress = 98;
        int percent = mProgressBar.getProgress();
        if (percent >= maxProgress) {
            return;
        }
        int hotProgress = 80, normalFakeDuration = 50, hotFakeDuration = 10;
        boolean hot = percent > hotProgress;
        int delta = hot ? 1 : 1;
        mProgressBar.setProgress(percent + delta);
        handler.sendEmptyMessageDelayed(100,
                hot ? normalFakeDuration : hotFakeDuration);
    }

    /**
     * Real progress of 98 or less is ignored, leaving the bar to updateFakeProgress. At 99 the
     * pending tick (message 100) is cancelled and 99 shown; at 100 the bar is hidden and returns
     * before that cancel.
     */
    public void onProgress(int progress) {
        if (mProgressBar == null) {
            return;
        }
        if (progress > 98) {
            if (100 == progress) {
                mProgressBar.setVisibility(View.GONE);
                return;
            }
            handler.removeMessages(100);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(progress);
        }
    }


    public boolean canGoBack() {
        return mQyWebView.canGoBack();
    }

    public void goBack() {
        mQyWebView.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 设置横竖屏
        super.onConfigurationChanged(newConfig);
        logger.info("onConfigurationChanged");
        // Landscape is passed to the web view's onLandscape; any other orientation only clears its
        // isLandscape flag.
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mQyWebView.onLandscape(this, newConfig.orientation);
            } else {
                mQyWebView.isLandscape = false;
            }
        }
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
        // Stops any load in progress once the activity is no longer visible; onStart does not
        // restart it.
        mQyWebView.stopLoading();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first, then every queued handler message is dropped, so no
        // progress tick or refresh message is handled afterwards.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
