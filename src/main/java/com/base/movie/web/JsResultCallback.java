/*
 * Delivers the outcome of an OkHttp request made for a page back into the WebView by calling a
 * JavaScript function whose name comes from the JsRequestInfo. On success it is called with the
 * request id, the Base64 body and the Base64 URL. On an HTTP failure it gets -1 and the status
 * message, and on a network failure or exception -1 alone. The script is posted to owner.handler
 * because OkHttp delivers callbacks off the thread the WebView must be used from.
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

class JsResultCallback implements Callback {
     final JsRequestInfo requestInfo;
    final JsBridge owner;


    JsResultCallback(JsBridge owner,JsRequestInfo requestInfo) {
        this.owner=owner;
        this.requestInfo = requestInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (owner.webView != null) {
            final String js = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            owner.handler.post(() -> owner.webView.loadUrl(js));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (owner.webView != null) {
            // This default is kept if anything below throws, so the page still receives a -1
            // answer.
            String js = "javascript:" + requestInfo.getCallbackJs() + "(-1)";
            try {
                if (response.isSuccessful()) {
                    String result = Md5Utils.encodeBase64(response.body().string());
                    if (!StringUtils.isEmpty(result)) {
                        // Newlines in the encoded text are stripped so the value stays on one line
                        // inside the quoted JavaScript argument.
                        result = result.replaceAll("\n", "");
                    }
                    // response.request() is the request that produced this response, so after
                    // redirects this is the final URL rather than the one first asked for.
                    String url = Md5Utils.encodeBase64(response.request().url().toString());
                    if (!StringUtils.isEmpty(url)) {
                        url = url.replaceAll("\n", "");
                    }
                    js = "javascript:" + requestInfo.getCallbackJs() + "(" + requestInfo.getId() + ",'" + escapeJs(result) + "','" + escapeJs(url) + "')";
                } else {
                    js = "javascript:" + requestInfo.getCallbackJs() + "(-1,'" + escapeJs(response.message()) + "')";
                    response.close();
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            final String finalJs = js;
            owner.handler.post(() -> owner.webView.loadUrl(finalJs));
        }
    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '%' || c == '&') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
