/*
 * Lets the user choose whether downloaded videos are cached in phone storage or on a removable
 * card. The choice is saved under the "sp_key_storage" preference as "phone" or "SD", and a tap
 * also updates AppConfig.videoCacheDir. refreshStorageSelection reads that preference back and
 * marks the matching check box. When no card path is found, the choice is forced to "phone", the
 * card row is hidden, and both tap handlers return early.
 */
package com.base.movie.view.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;

import java.io.File;

/**
 * <br> Description: 选择下载存储设备
 */
public class DownSelectActivity extends BaseActivity {
    @BindView(R.id.hd_check_box)
    ImageView mSDBox;
    @BindView(R.id.sd_check_box)
    ImageView mPhoneBox;
    @BindView(R.id.rl_sd_layout)
    RelativeLayout rl_sd_layout;
    private boolean hasSdCard = false;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_path_select;
    }

    @Override
    protected void initView() {
        // 没有SD卡
        if (TextUtils.isEmpty(FileUtils.getStoragePath(this, true)) || "null".equals(FileUtils.getStoragePath(this, true))) {
            AppContext.putString("sp_key_storage", "phone");// 直接设置为手机存储
            hasSdCard = false;
            rl_sd_layout.setVisibility(View.GONE);
        } else {
            hasSdCard = true;
        }
        // 默认刷新
        refreshStorageSelection();
    }

    @OnClick(R.id.sd_text)
    public void sd_text(View view) {
        // Without a card the preference was already set to "phone" in initView, so this tap
        // changes nothing.
        if (!hasSdCard)
            return;
        AppContext.putString("sp_key_storage", "phone");
        // Yields the external storage root followed by "/video_cache/".
        AppConfig.videoCacheDir = Environment.getExternalStorageDirectory() + File.separator + "video_cache" + File.separator;
        refreshStorageSelection();
    }


    @OnClick(R.id.hd_text)
    public void hd_text(View view) {
        if (!hasSdCard) // 没有sd卡
            return;
        AppContext.putString("sp_key_storage", "SD");
        // Builds "<card root>/Android/data/<package name>/video_cache/", which is this app's own
        // folder on the card.
        AppConfig.videoCacheDir = FileUtils.getStoragePath(this, true) + File.separator + "Android/data/" + AppPackageUtils.getPackageName(context) + File.separator + "video_cache" + File.separator;
        refreshStorageSelection();

    }

    private void refreshStorageSelection() {
        // Falls back to "phone" when nothing is stored. Any other stored value matches neither
        // case, so neither box changes.
        String storageKey = AppContext.getString2("sp_key_storage", "phone");
        switch (storageKey) {
            case "SD":
                AppContext.putString("sp_key_storage", "SD");
                mPhoneBox.setSelected(false);
                mSDBox.setSelected(true);
                break;
            case "phone":
                AppContext.putString("sp_key_storage", "phone");
                mPhoneBox.setSelected(true);
                mSDBox.setSelected(false);
                break;
        }
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View view) {
        onBackPressed();
    }
}
