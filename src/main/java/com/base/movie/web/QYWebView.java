package com.base.movie.web;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.base.movie.view.activity.Logger;

/**
 * The app's WebView: JavaScript on, URLs routed by AppWebViewClient, downloads handed to
 * WebDownloadListener, page events passed to one OnWebViewListener. It leaves its parent when the
 * host stops and WebViewHandler puts it back when the host starts.
 */
public class QYWebView extends WebView {
    static Logger logger = new Logger(QYWebView.class);

    final WebViewHandler handler = new WebViewHandler(this, Looper.getMainLooper());
    boolean destroyed;
    ViewParent parentView;
    public boolean isLandscape;
    private final AppWebViewClient webViewClient = new AppWebViewClient();
    private OnWebViewListener listener;
    private SwipeRefreshLayout swipeRefreshLayout;

    public QYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(webViewClient);
        setDownloadListener(new WebDownloadListener());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onTitleReceived(view, title, false, view.getUrl());
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (listener != null) {
                    listener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (listener != null) {
                    listener.onHideCustomView();
                }
            }
        });
    }

    public void setOnQYWebViewCustomListener(OnWebViewListener listener) {
        this.listener = listener;
        webViewClient.setPageListener(listener);
    }

    /**
     * Pull-to-refresh is allowed only while the page is scrolled to its top.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(t == 0);
        }
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void onLandscape(Activity activity, int orientation) {
        isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void onHostStart() {
        handler.sendEmptyMessage(0);
    }

    public void onHostStop() {
        parentView = getParent();
        if (parentView instanceof ViewGroup) {
            ((ViewGroup) parentView).removeView(this);
        }
    }

    void attachToGroup(ViewGroup group) {
        if (getParent() == null) {
            group.addView(this);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public interface OnWebViewListener {
        default void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        default void onPageFinished(WebView view, String url) {
        }

        default void onProgressChanged(WebView view, int newProgress) {
        }

        default void onTitleReceived(WebView view, String title, boolean isManualSet, String url) {
        }

        default void onReceivedError(WebView view, String url, boolean isForMainFrame, String errorMsg) {
        }

        default void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        }

        default void onHideCustomView() {
        }

        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }

        default void onDownloadRequested(WebView view, String url, boolean verify, String mimetype) {
        }
    }
}
