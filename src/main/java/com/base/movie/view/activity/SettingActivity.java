/*
 * Runs the settings screen, where the user picks video quality and storage location, toggles
 * downloads on mobile data, push and auto-jump, and clears the cache. onResume calls
 * refreshSettings, which reads stored preferences through AppContext and pushes them into the
 * bound views. The switch handlers write changes back under the same preference keys, so the two
 * directions share those keys. Cache clearing and cache-size reading run off the main thread and
 * hand their results back to it, through an Rx observer and a main-thread Handler.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.view.widget.PHSwitch;
import com.base.movie.view.widget.pop.RequestWindow;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.quality_text)
    TextView mQText;
    @BindView(R.id.switch_4G)
    PHSwitch mSwitch;
    @BindView(R.id.switch_video_push)
    PHSwitch phSwitch;
    @BindView(R.id.switch_video_jump)
    PHSwitch switch_video_jump;
    @BindView(R.id.app_cache_size)
    TextView mCacheSize;
    @BindView(R.id.ll_path_bar)
    LinearLayout mPathBar;
    @BindView(R.id.tv_path)
    TextView mPathText;
    WeakReference<SettingActivity> selfRef;
    private Context context2;
    /**
     * Created while the activity is constructed on the main thread, so the Runnables that
     * refreshCacheSize posts here update views on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context2 = this;
        selfRef = new WeakReference<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume, not only on create, means changes made in screens opened
        // from here (quality, storage path) show up when the user comes back.
        refreshSettings();
    }

    @OnClick(R.id.select_qty)
    public void select_qty(View v) {
        startActivity(new Intent(this, QXDActivity.class));
    }

    /**
     * When mobile-data downloading is off, turning it on has to go through the confirmation
     * dialog, which sets the flag itself. When it is already on, one tap clears the stored flag
     * and sets the switch not to auto-check.
     */
    @OnClick(R.id.switch_4G)
    public void switch_4G(View v) {
        if (!AppContext.getBoolean2("NO_WIFI_DOWN", false)) {
            show4GDialog();
        } else {
            mSwitch.setAutoCheck(false);
            AppContext.putBoolean("NO_WIFI_DOWN", false);
        }
    }

    @OnClick(R.id.clear_cache_btn)
    public void clear_cache_btn(View v) {
        clearCache();
    }

    @OnLongClick(R.id.clear_cache_btn)
    public boolean long_update_app_btn(View v) {
        // The test screen opens only when the clipboard holds exactly "sup". Any other text, or no
        // text, does nothing.
        String text = DeviceUtils.getClipboardText(this);
        if ("sup".equals(text)) {
            startActivity(new Intent(this, TestActivity.class));
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @OnClick(R.id.ll_path_bar)
    public void ll_path_bar(View v) {
        startActivity(new Intent(this, DownSelectActivity.class));
    }


    /**
     * Only the popup's right button starts the clear. The work goes through Schedulers.io() with
     * results on the main thread. The AutoDispose scope ends the subscription with the activity
     * lifecycle, so SettingClearCacheObserver is not reached after the screen goes away.
     */
    public void clearCache() {
        new RequestWindow.Builder(this)
                .setRightText(getResources().getString(R.string.pop_btn_right_clear_cache))
                .setLeftText(getResources().getString(R.string.pop_btn_left_clear_cache))
                .setRightClickListener(v -> {

                    // The Observable emits no items. It only completes after AppContext has
                    // cleared the cache, so the observer reacts to completion alone.
                    Observable observable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                        AppContext.getInstance().clearCache();
                        emitter.onComplete();
                    });
                    // The loading indicator is shown before subscribing, so it is already visible
                    // when the background clear starts.
                    showLoading("正在清理");
                    ((ObservableSubscribeProxy) observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                            .subscribe(new SettingClearCacheObserver(this));
                }).setMessage(getResources().getString(R.string.pop_message_clear_cache))
                .setTitle(getResources().getString(R.string.pop_title_clear_cache))
                .build()
                .showAtLocation(mCacheSize, Gravity.FILL, 0, 0);
    }

    private void refreshSettings() {

        refreshCacheSize();

        String qVal = AppContext.getString2("quality", null);
        // A missing or empty quality value is shown with the HD label and written back as "HD", so
        // later reads find a stored value. An unrecognised code falls to default and leaves the
        // label unchanged.
        if (TextUtils.isEmpty(qVal)) {
            mQText.setText("高清");
            AppContext.putString("quality", "HD");
        } else {
            switch (qVal) {
                case "SHD":
                    mQText.setText("超清");
                    break;
                case "HD":
                    mQText.setText("高清");
                    break;
                case "SD":
                    mQText.setText("标清");
                    break;
                default:
                    break;
            }
        }

        String path = AppContext.getString2("sp_key_storage", "phone");
        // Only the exact value "phone" (also the default when unset) picks the phone-storage
        // label. Any other stored value shows the SD-card label.
        if ("phone".equals(path)) {
            mPathText.setText("手机存储");
        } else {
            mPathText.setText("SD卡存储");
        }

        // The 4G switch mirrors the stored NO_WIFI_DOWN flag. Auto-check is set before checking
        // when the flag is on, and after unchecking when it is off.
        boolean value = AppContext.getBoolean2("NO_WIFI_DOWN", false);
        if (value) {
            mSwitch.setAutoCheck(true);
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
            mSwitch.setAutoCheck(false);
        }
        // Push and auto-jump both default to on when nothing is stored. setChecked fires
        // onPushSwitch or onJumpSwitch only if the state actually changes, and those then write
        // the same value back.
        phSwitch.setChecked(AppContext.getBoolean2("enable_push", true));
        switch_video_jump.setChecked(AppContext.getBoolean2("sp_key_jump_start_video", true));
    }

    @OnCheckedChanged(R.id.switch_4G)
    void onChanged(boolean isChecked) {
        // Keeps the 4G switch's auto-check mode equal to its checked state. This includes changes
        // made from code in refreshSettings and show4GDialog.
        mSwitch.setAutoCheck(isChecked);
    }

    @OnCheckedChanged(R.id.switch_video_push)
    void onPushSwitch(boolean check) {
        AppContext.putBoolean("enable_push", check);
    }

    @OnCheckedChanged(R.id.switch_video_jump)
    void onJumpSwitch(boolean check) {
        AppContext.putBoolean("sp_key_jump_start_video", check);
    }

    /**
     * Makes sure the external cache directory exists before the size is read. getCachePath then
     * runs on a plain new thread, and the resulting text is posted back through handler.
     */
    final void refreshCacheSize() {
        File dir = new File(AppConfig.externalCacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        new Thread(() -> {
            String cachePath = AppContext.getInstance().getCachePath();
            handler.post(() -> {
                // mCacheSize is nulled by the view binding's unbind, so a result that arrives
                // after the screen is gone is dropped. An empty result keeps the previous text.
                if (mCacheSize != null && !TextUtils.isEmpty(cachePath)) {
                    mCacheSize.setText(cachePath);
                }
            });

        }).start();
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons can close it. Only the set_text
     * button turns the setting on, by checking the switch and storing NO_WIFI_DOWN=true. The
     * wifi_text button just dismisses, leaving the switch as it was.
     */
    private void show4GDialog() {
        if (isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this,
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false)
                .create();

        View layout = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);

        TextView textView = (TextView) layout.findViewById(R.id.net_toast_text);
        textView.setText(R.string.net_4G_toast);
        TextView setping = (TextView) layout.findViewById(R.id.wifi_text);
        setping.setText("取消");
        setping.setOnClickListener(v -> dialog.dismiss());
        TextView cancel = (TextView) layout.findViewById(R.id.set_text);
        cancel.setText("开启");
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            mSwitch.setAutoCheck(true);
            mSwitch.setChecked(true);
            AppContext.putBoolean("NO_WIFI_DOWN", true);
        });
        if (!isFinishing()) {
            dialog.show();
            // The custom layout is placed on the dialog's window after show(), replacing the
            // window's content.
            dialog.getWindow().setContentView(layout);
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.transparent);
        layoutParams.gravity = Gravity.CENTER;
        // The width is 300 dp converted to pixels for this device. The height wraps the content.
        layoutParams.width = DeviceUtils.dp2px(getBaseContext(), 300.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        // The toolbar arrow behaves like the system back button.
        onBackPressed();
    }

}
