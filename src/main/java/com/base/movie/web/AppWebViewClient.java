/*
 * Intercepts navigation in a WebView so that file, http and https links keep loading in the same
 * view, while links with other schemes become Intents offered to an outside app through a chooser.
 * One payment host prefix is reloaded with the current page as Referer, and two fixed prefixes are
 * opened directly with ACTION_VIEW. Page start and finish events go to an optional listener set
 * through setPageListener. The error callbacks run the default handling and then only log.
 */
package com.base.movie.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.movie.AppContext;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebViewClient ，检测URL 对外部其它  app 的调用
 *
 */
public class AppWebViewClient extends WebViewClient {

	private static Logger LOG = new Logger(AppWebViewClient.class);
	
	private static List<String> appSchemes = new ArrayList<>();
	static{
		appSchemes.add("weixin");
		appSchemes.add("alipays");
		appSchemes.add("intent");
		appSchemes.add("ctrip");
		appSchemes.add("mqqapi");
		appSchemes.add("tuniuapp");
		appSchemes.add("tmall");
		appSchemes.add("taobao");
		appSchemes.add("sinaweibo");
	}

	@Override
	/**
	 * 覆盖 webview 默认行为，file/http/https 在当前 webview 中加载，其它 scheme 调起外部 app
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Any exception, such as a malformed URI rejected by Intent.parseUri, is reported and
		// falls through to the default handling at the end.
		try {
			Uri uri = Uri.parse(url);
			if(uri == null) {
				return true; // 当前webview 认为已经处理
			}
			String scheme = uri.getScheme();
			// This check runs before the scheme test because this https prefix would otherwise
			// take the plain loadUrl branch without the Referer header; view.getUrl() supplies the
			// page that started the payment.
			if (url.startsWith("https://wx.tenpay.com")) {
				Map<String, String> header = new HashMap<>();
				header.put("Referer", view.getUrl());
				view.loadUrl(url, header);
				return true;
			}
			else if (url.startsWith("weixin://wap/pay?") || url.startsWith("tmast://appdetails")) {
				Intent open = new Intent();
				open.setAction(Intent.ACTION_VIEW);
				open.setData(Uri.parse(url));
				// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
				// application context rather than from an Activity.
				open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContext.getInstance().startActivity(open);
				return true;
			} else if ("file".equals(scheme) || "http".equals(scheme) || "https".equals(scheme)) {
				view.loadUrl(url);
				return true;
			} else {
				// Any other scheme, for example an intent: URI, is parsed and offered to an
				// outside app. stopLoading keeps the view from trying to show that URI itself, and
				// true is returned even when no app matches.
				startIntentApp(Intent.parseUri(url, 0));
				view.stopLoading();
				return true;
			}
		}catch(Exception ex) {
			ErrorReporter.report(ex);
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	
	/**
	 * 调用外部app ， 会有弹框提示
	 */
	private boolean startIntentApp(Intent intent) {
		// Returns true only when at least one activity resolves the intent and the chooser has
		// been started; a null intent returns false.
		if (intent == null)
			return false;

		// 网页传入的 intent 只允许打开可浏览的外部页面
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		// With component and selector cleared, the page cannot name a specific activity, so only
		// browsable matches resolve.
		intent.setComponent(null);
		intent.setSelector(null);

		Log.e(getClass().getName(), String.format(" **************  intent uri _> %s", intent.toUri(0)));

		PackageManager packageManager = AppContext.getInstance().getPackageManager();
		// Querying first means an empty result returns false without starting anything, instead of
		// failing in startActivity.
		List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
		
		if (infos != null && infos.size() > 0) {
			Intent chooser = Intent.createChooser(intent, "选择");
			chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			AppContext.getInstance().startActivity(chooser);
			return true;
		}
		
		return false;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		WebResourceResponse ret = null;
		// The default implementation's response is returned as is; below API level 11 null is
		// returned, so the WebView loads the resource itself.
		if (Build.VERSION.SDK_INT >= 11) {
			ret = super.shouldInterceptRequest(view, url);
			if (ret == null) {
				return null;
			}
		}
		return ret;
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm) {
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Here the listener runs after the default handling, whereas in onPageStarted it runs
		// before it.
		if(pageListener != null) {
			pageListener.onPageFinished(view, url);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if(pageListener != null) {
			pageListener.onPageStarted(view, url, favicon);
		}
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * This stays null until setPageListener is called, and every callback checks for null, so it
	 * can be reset to null.
	 */
	private QYWebView.OnWebViewListener pageListener;
	public void setPageListener(QYWebView.OnWebViewListener pageListener) {
		this.pageListener = pageListener;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		LOG.debug("onReceivedError01");
	}
	
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		LOG.debug("onReceivedError02");
	}
	
	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);
		LOG.debug("onReceivedHttpError");
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
		LOG.debug("onReceivedSslError");
	}
}
