/*
 * A debug screen whose text field feeds several test actions. The text can be opened as a web
 * page, played as a movie URL or decrypted. A long press on the play view matches keywords that
 * set stored flags or unlock a hidden info panel. The rootMode flag decides, through
 * refreshDebugInfo, whether that panel with version, channel, package and OS details is shown. The
 * flag is set either in initView or by the "root" keyword. The root switch writes its state to the
 * stored "is_root" flag, and refreshDebugInfo copies that stored value back into the switch.
 */
package com.base.movie.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.MovieResult;

/**
 * 运行测试界面
 */
public class TestActivity extends BaseActivity {
    private static Logger logger = new Logger(TestActivity.class);
    @BindView(R.id.et_url)
    EditText mEditText;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.switch_root)
    Switch mRootSwitch;
    @BindView(R.id.ll_mm)
    LinearLayout mLlMm;
    @BindView(R.id.close_app)
    Button close_app;

    /**
     * Bound to the main looper so work started on a background thread, as in m3u8Click, can hand
     * its result back to the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts false for each new instance and is only ever set to true. It is read only by
     * refreshDebugInfo.
     */
    boolean rootMode = false;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // Both conditions must hold: the channel must equal the literal exactly and
        // AppConfig.tempFlag must be false. This runs before refreshDebugInfo so the panel is
        // already visible on the first display.
        if ((AppPackageUtils.getChannel(this).equals("开发渠道") && !AppConfig.tempFlag)) {
            rootMode = true;
        }

        refreshDebugInfo();
        logAppInfo();
    }

    private void logAppInfo() {
        String channel = AppPackageUtils.getChannel(AppContext.getInstance());
        String version = String.valueOf(AppPackageUtils.getVersionName(AppContext.getInstance()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }



    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_temp)
    public void tempClick(View view) {
        DeviceUtils.copyToClipboard(this, "");
    }

    @OnClick(R.id.btn_web)
    public void webClick(View view) {
        // The field text is passed on unchanged, without any trimming or check for emptiness.
        WebActivity.start(this, mEditText.getText().toString(), false);
    }


    @OnClick(R.id.tv_paly)
    public void testWxPay(View view) {
        String s = mEditText.getText().toString();
        // Empty input returns before any activity is started.
        if (StringUtils.isEmpty(s)) {
            return;
        }
        // Builds a minimal result whose only movie entry is the HD one, carrying the typed URL and
        // a fixed source label.
        MovieResult movieResult = new MovieResult();
        MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
        msgInfo.setFrom("测试");
        MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
        movieInfo.setUrl(s);
        msgInfo.setHD(movieInfo);

        movieResult.setMsg(msgInfo);

        MovieFullActivity.start(activity, movieResult);
    }

    @OnClick(R.id.btn_decode)
    public void testdecode(View view) {
        String s = mEditText.getText().toString();
        // The decrypted text replaces the input in the same field, prefixed by a label, so the
        // field must be cleared before the next attempt.
        String s1 = SaltedTextCipher.decrypt(s);
        mEditText.setText(" 解密="+s1);
    }


    @OnLongClick(R.id.tv_paly)
    public boolean testOnOff() {

        // Matches are exact and case-sensitive, so at most one keyword applies per press. Any
        // other text does nothing.
        if ("noad".equals(mEditText.getText().toString())) {
            AppContext.putBoolean("is_no_ad", true);
            ToastUtils.showAppToast("开启免广告了~~~");
        }

        if ("ad".equals(mEditText.getText().toString())) {
            AppContext.putBoolean("is_no_ad", false);
            ToastUtils.showAppToast("关闭免广告");
        }

        if ("root".equals(mEditText.getText().toString())) {
            // Refreshing right away shows the panel without reopening the screen.
            rootMode = true;
            ToastUtils.showAppToast("获得root权限");
            refreshDebugInfo();
        }

        // Returning false leaves the long press unconsumed, so Android can still deliver the click
        // to testWxPay when the finger lifts.
        return false;
    }


    @OnClick(R.id.iv_close)
    public void finish(View view) {
        finish();
    }


    @OnClick(R.id.close_app)
    public void closeApp(View view) {
        // Starts StattActivity in a new task with the IS_RESTART extra. This screen itself is not
        // finished here.
        Intent in = new Intent(this, StattActivity.class);
        in.putExtra("IS_RESTART", true);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
    }

    @OnCheckedChanged(R.id.switch_root)
    void onRootSwitch(boolean isCheck) {
        // Only persists the value. rootMode and the panel's visibility are left unchanged.
        AppContext.putBoolean("is_root", isCheck);
    }

    public void refreshDebugInfo() {
        // When rootMode is false, the panel is set to GONE, so it takes no layout space and the
        // text and switch are not refreshed.
        if (rootMode) {
            mLlMm.setVisibility(View.VISIBLE);

            String versionName = "版本名：" + AppPackageUtils.getVersionName(this) + "\n";
            String versionCode = "版本号：" + AppPackageUtils.getVersionCode(this) + "\n";
            String channel = "渠道号：" + AppPackageUtils.getChannel(this) + "\n";
            String packageName = "包名：" + AppPackageUtils.getPackageName(this) + "\n";
            String debugVersion = "是否是debug包：false\n";
            String osVersion = "系统版本：" + Build.VERSION.RELEASE + "  ";

            mTvContent.setText(versionName + versionCode + channel + packageName + debugVersion + osVersion);
            // setChecked fires the change listener only when the state actually differs. In that
            // case onRootSwitch writes back the same stored value it just read.
            if (AppContext.getBoolean2("is_root", false)) {
                mRootSwitch.setChecked(true);
            } else {
                mRootSwitch.setChecked(false);
            }
        } else {
            mLlMm.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_is_m3u8)
    public void m3u8Click(View view) {

        // The check runs on a new plain thread. Its result is posted through mainHandler so the
        // toast is shown on the main thread. The URL is a fixed literal, not the field text.
        new Thread(() -> {
            boolean isM3u8 = VideoCacheHelper.isHlsUrl(AppContext.getInstance(), "http://tbm.alicdn.com/6vAsJsegVeBeb6vz3Vi/Qz9Yc0hY7SRSOfkYDHY");
            mainHandler.post(() -> {
                ToastUtils.showAppToast("IsM3U8=" + isM3u8);
            });
        }).start();
    }
}
