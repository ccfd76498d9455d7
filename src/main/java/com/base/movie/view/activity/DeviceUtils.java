/*
 * Static helpers for screen size in pixels and dp, the clipboard, device identifiers, SIM and
 * carrier state, the time zone and a stored city. Screen width and height, the cell-info string,
 * IMEI, IMSI and Android ID are cached in static fields once read and kept for the life of the
 * process. getUniqueDeviceId looks in shared preferences, then a device-id file, then builds a
 * value, and writes the result back to both stores so later calls stop at preferences. Telephony
 * and settings failures go to ErrorReporter and give null or fallback values.
 */
package com.base.movie.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.NetCityInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceUtils {

    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive input to the nearest pixel. Example: 10
        // dp at density 2.75 is 27.5, plus 0.5 is 28.0, so 28.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        if (context == null) {
            return 0;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        // Same rounding: 28 px at density 2.75 is about 10.18, plus 0.5 truncates to 10.
        return (int) (px / density + 0.5f);
    }

    /**
     * -1 means not read yet. Only a positive value short-circuits, so a 0 reading is read again
     * next time, while a cached value is kept even after the display rotates.
     */
    private static int screenWidthPx = -1;
    private static int screenHeightPx = -1;

    public static int getScreenWidthDp(Context context) {
        // Built on the cached pixel width, so it shares that cache.
        return px2dp(context, getScreenWidthPx(context));
    }

    public static int getScreenWidthPx(Context context) {
        if (screenWidthPx > 0) {
            return screenWidthPx;
        }
        if (context == null) {
            return 0;
        }
        screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidthPx;
    }

    public static int getScreenHeightPx(Context context) {
        if (screenHeightPx > 0) {
            return screenHeightPx;
        }
        if (context == null) {
            return 0;
        }
        screenHeightPx = context.getResources().getDisplayMetrics().heightPixels;
        return screenHeightPx;
    }

    public static int getWindowWidth() {
        // Unlike getScreenWidthPx, this reads the default display on every call, through the
        // application context.
        WindowManager wm = (WindowManager) AppContext.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAbi() {
        // Falls back from the stored preference to Build.CPU_ABI, then to the fixed text when both
        // are empty.
        String abi = getStoredAbi();
        if (TextUtils.isEmpty(abi)) {
            return "unknown abi";
        } else {
            return abi;
        }
    }

    /**
     * 复制到剪贴版
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String text) {
        // ClipData exists from API 11; older releases use the text-only clipboard service. The
        // clip label is the app name.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.app_main_name), text);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) context
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clip.setText(text);
        }
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clip = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip == null || clip.getPrimaryClip() == null) {
            return null;
        }
        // Only the first item is read; getText is null for items holding just a URI or intent,
        // which yields null here.
        CharSequence text = clip.getPrimaryClip().getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    /**
     * Combined string in the form imei,imsi,androidId, built once per process.
     */
    private static String cellInfo;

    /**
     * 获取 IMEI,IMSI,Android ID 组合信息，模拟器上返回固定值
     */

    public static String getCellInfo(Context context) {
        if (cellInfo == null) {
            // On an emulator the fixed string is used and no telephony lookup happens.
            if (isEmulator(context)) {
                cellInfo = "-1,-1,emulator";
            } else {
                cellInfo = buildCellInfo(context);
            }
        }
        return cellInfo;
    }

    public static boolean isEmulator(Context context) {
        /** 模拟器IMEI通常为000000000000000,而Build.MODEL中有特殊标识 */
        if (context == null) {
            return false;
        }
        boolean result = false;
        // An exception from getDeviceId, such as a missing permission, also skips the model check,
        // so the result stays false.
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String szImei = tm.getDeviceId();
            if (null != szImei && ("000000000000000".equals(szImei))) {
                result = true;
            } else if ("sdk".equals(Build.MODEL) || "google_sdk".equals(Build.MODEL)) {
                result = true;
            }
        } catch (Exception e) {
            ErrorReporter.report((e));
        }
        return result;
    }

    public static String buildCellInfo(Context context) {
        StringBuilder sb = new StringBuilder();

        // Each missing part becomes -1 and parts are joined by commas. Example: no IMEI, IMSI 123
        // and Android ID abc give -1,123,abc.
        try {
            String imei = getImei(context);
            if (imei != null) {
                sb.append(imei);
            } else {
                sb.append("-1");
            }
            sb.append(",");

            String imsi = getImsi(context);
            if (imsi != null) {
                sb.append(imsi);
            } else {
                sb.append("-1");
            }
            sb.append(",");
        } catch (SecurityException e) {
            ErrorReporter.report((e));
        } catch (Exception e) {
            ErrorReporter.report((e));
        }

        String androidID = getAndroidId(context);
        if (androidID != null) {
            sb.append(androidID);
        } else {
            sb.append("-1");
        }

        return sb.toString();
    }

    private static String imei;

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        try {
            // Only a null cache triggers a lookup, so a null from the system is retried next call
            // while any non-null value is kept.
            if (imei == null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            ErrorReporter.report((e));
        }
        return imei;
    }

    private static String imsi;

    /**
     * 获取手机IMSI
     */
    @SuppressLint("MissingPermission")
    protected static String getImsi(Context context) {
        try {
            if (imsi == null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
            }
        } catch (Exception e) {
            ErrorReporter.report((e));
        }
        return imsi;
    }

    private static String androidId;

    protected static String getAndroidId(Context context) {
        // With no cached value a null context gives null at once; once cached, the context is not
        // needed.
        if (androidId == null && context == null)
            return null;
        try {
            if (androidId == null) {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            ErrorReporter.report((e));
        }
        return androidId;
    }

    public static String getTimeZoneName() {
        // The short name is asked for with daylight saving off, so the standard-time abbreviation
        // is returned all year.
        TimeZone tz = TimeZone.getDefault();
        // 输出默认时区的简称
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Synchronized so two first calls cannot each build and store a different ID. A value found in
     * the file, or newly built, is written to both file and preferences. A built value is the IMEI
     * when one is readable; otherwise the first 15 characters of a random UUID: 8 hex digits, a
     * hyphen, 4 hex digits, a hyphen and one more hex digit.
     */
    public static synchronized String getUniqueDeviceId(Context context) {
        String deviceId = AppContext.getString2("sp_key_unique_device_id", "");
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = FileUtils.readDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                if (isEmulator(context)) {
                    deviceId = UUID.randomUUID().toString().substring(0, 15);
                    FileUtils.saveDeviceId(deviceId);
                } else {
                    String imei = DeviceUtils.getImei(context);
                    if (StringUtils.isEmpty(imei)) {
                        deviceId = UUID.randomUUID().toString().substring(0, 15);
                    } else {
                        deviceId = imei;
                    }
                }
            }
            FileUtils.saveDeviceId(deviceId);
            AppContext.putString("sp_key_unique_device_id", deviceId);
        }
        return deviceId;
    }

    public static int getSimStatus(Context context) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyMgr.getSimState();
        // Unknown maps to 0, absent to 1, and every other state, ready or locked alike, to 2.
        switch (simState) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
                simState = 0;
                break;
            case TelephonyManager.SIM_STATE_ABSENT:
                simState = 1;
                break;
            default:
                simState = 2;
        }
        return simState;
    }

    private static String getStoredAbi() {
        String abi = AppContext.getString2("sp_key_abi", "");
        if (TextUtils.isEmpty(abi)) {
            abi = Build.CPU_ABI;
        }
        return abi;
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout, so large and extra-large layouts both count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 运营商代码
     *
     * @return 1:cmcc , 2:unicom , 3:telecom
     */
    @SuppressLint("MissingPermission")
    public static String getCarrierCode() {
        TelephonyManager tm = (TelephonyManager) AppContext.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE);
        String operator = "0";
        // If reading the subscriber ID throws, operator keeps the placeholder 0 and ends in the 0
        // branch; a null ID instead returns the literal unknow.
        try {
            operator = tm.getSubscriberId();
        } catch (Exception e) {
        }
        if (operator == null)
            return "unknow";

        // Prefix matching maps the subscriber ID to 1, 2 or 3, and anything else to 0. Example: an
        // ID starting 46002 gives 1.
        if (operator.startsWith("46000") || operator.startsWith("46002")) {
            // 中国移动
            operator = "1";
        } else if (operator.startsWith("46001")) {
            // 中国联通
            operator = "2";
        } else if (operator.startsWith("46003")) {
            // 中国电信
            operator = "3";
        } else {
            operator = "0";
        }
        try {
            operator = URLEncoder.encode(operator + "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.report((e));
        }
        return operator;
    }


    public static String getCachedCity() {
        // The stored value is URL-encoded JSON, decoded and then parsed. A parse with no city
        // returns CityNullException, and a thrown exception returns its class name, so callers get
        // these markers in place of a city name.
        String cityStr = AppContext.getString2("sp_key_city_js", "");
        String errorReason = "";
        Gson gson = new Gson();
        try {
            NetCityInfo cityInfo = gson.fromJson(URLDecoder.decode(cityStr,"UTF-8"), NetCityInfo.class);
            if (cityInfo == null || TextUtils.isEmpty(cityInfo.getCity())) {
                errorReason = "CityNullException";
                return errorReason;
            }
            return cityInfo.getCity();
        } catch (JsonSyntaxException e) {
            ErrorReporter.report(e);
            errorReason = e.getClass().getName();
            return errorReason;
        } catch (Exception e) {
            ErrorReporter.report((e));
            errorReason = e.getClass().getName();
            return errorReason;
        }
    }
}
