/*
 * Delivers the result of a page-proxied HTTP request from JsBridge.request back to the page by
 * loading a javascript: URL that calls the request's callback function. OkHttp invokes it on a
 * background thread, so the bridge handler posts each loadUrl to the main thread. A successful
 * response passes the request id, the body and the header map, both Base64-encoded and escaped for
 * a single-quoted literal; a failure, an error status or an exception passes -1.
 */
package com.base.movie.web;

import com.base.movie.net.bean.JsRequestInfo;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.Md5Utils;
import com.base.movie.view.activity.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class JsRequestCallback implements Callback {

    final JsBridge bridge;
    final JsRequestInfo requestInfo;

    JsRequestCallback(JsBridge bridge, JsRequestInfo requestInfo) {
        this.bridge = bridge;
        this.requestInfo = requestInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (bridge.webView != null) {
            String callbackUrl = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            bridge.handler.post(() -> bridge.webView.loadUrl(callbackUrl));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (bridge.webView != null) {
            // Starts as the failure call, so an exception while reading the body still tells the
            // page -1.
            String callbackUrl = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            try {
                if (response.isSuccessful()) {
                    String resultStr = response.body().string();
                    resultStr = Md5Utils.encodeBase64(resultStr);

                    if (!StringUtils.isEmpty(resultStr)) {
                        // Line breaks are stripped so the encoded text stays on one line inside
                        // the javascript: URL.
                        resultStr = resultStr.replaceAll("\n", "");
                    }

                    // Sends every response header in the map's toString form, such as
                    // {Content-Type=[text/html]}, not only cookies.
                    String cookieStr = response.headers().toMultimap().toString();
                    cookieStr = Md5Utils.encodeBase64(cookieStr);
                    if (!StringUtils.isEmpty(cookieStr)) {
                        cookieStr = cookieStr.replaceAll("\n", "");
                    }
                    // For callbackJs onRes and id 7 this loads
                    // javascript:onRes(7,'BODY','HEADERS').
                    callbackUrl = "javascript:" + requestInfo.getCallbackJs() + "(" + requestInfo.getId() + ",'" + toJsString(resultStr) + "','" + toJsString(cookieStr) + "')";
                } else {
                    callbackUrl = "javascript:" + requestInfo.getCallbackJs() + "(-1,'" + toJsString(response.message()) + "')";
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            } finally {
                // Closed in every case so the connection is released even when reading fails.
                response.close();
            }
            final String finalCallbackUrl = callbackUrl;
            bridge.handler.post(() -> bridge.webView.loadUrl(finalCallbackUrl));
        }
    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
