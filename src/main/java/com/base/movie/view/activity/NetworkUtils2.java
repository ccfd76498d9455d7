/*
 * Checks connectivity through ConnectivityManager, fetches the device's public IPv4 address from a
 * web service, and detects a system HTTP proxy. Several methods are aliases: isConnected and
 * isNetworkConnected call isNetworkAvailable, isNoNetwork calls isNetworkUnavailable, and isWifi
 * calls isWifiConnected. A mobile or Wi-Fi network counts as available while connected or still
 * connecting.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.base.movie.AppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络状态获取
 */
public class NetworkUtils2 {
    /**
     * 判断WiFi或者移动网络是否可用
     */

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        // The per-type getNetworkInfo lookups return null when the device lacks that network type,
        // which is why both results are null-checked.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting())
                || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting())) {
            return true;
        }

        return false;
    }


    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * No mobile or Wi-Fi network, checked with the application context.
     */
    public static boolean isNetworkUnavailable() {
        // Uses the application-wide context, so it can be called with no Context at hand.
        return !isNetworkAvailable(AppContext.getInstance());
    }

    public static boolean isNoNetwork() {
        return isNetworkUnavailable();
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        // A null context gives true here, whereas isNetworkAvailable gives false.
        if (context == null) {
            return true;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting();
    }

    /**
     * 获取net IP地址
     */

    public static String fetchPublicIp() {
        // Stays empty when the response code is not 200, no address is found, or an IO error
        // occurs.
        String ret = "";
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            conn = (HttpURLConnection) url.openConnection();
            // Reading the response code sends the request, a plain GET.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    // Lines are joined with newlines so the whole body can be searched in one
                    // pass.
                    sb.append(line).append("\n");
                }
                Pattern pattern = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
                final Matcher matcher = pattern.matcher(sb.toString());
                if (matcher.find()) {
                    ret = matcher.group();
                } else {
                    ret = "";
                }
            }
        } catch (final MalformedURLException ex) {
            ErrorReporter.report(ex);
        } catch (final IOException ex) {
            ErrorReporter.report(ex);
        } finally {
            // Closing runs even after a failure, and close errors are reported rather than thrown.
            try {
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (final IOException ex) {
                ErrorReporter.report(ex);
            } catch (final Exception ex) {
                ErrorReporter.report(ex);
            }
        }
        // The result is logged at error level, whether or not it is empty.
        Log.e("getNetIp", ret);
        return ret;
    }

    public static boolean isProxyEnabled() {
        // When the stored is_sup flag is true, no proxy is ever reported.
        boolean isSup = AppContext.getBoolean2("is_sup", false);
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // Both the host and port system properties must be non-empty; for example, a host with no
        // port gives false.
        return !isSup && !TextUtils.isEmpty(proxyHost) && !TextUtils.isEmpty(proxyPort);
    }
}
