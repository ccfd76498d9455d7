/*
 * Lets the user pick SD, HD or SHD as the stored "quality" preference. Each tap writes the value
 * and then calls updateQualityBoxes, which reads it back and marks exactly one of the three boxes
 * as selected. initView runs the same refresh, so the screen opens showing the saved choice.
 */
package com.base.movie.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;

public class QXDActivity extends BaseActivity {


    @BindView(R.id.SD_Box)
    ImageView mSD_Box;

    @BindView(R.id.HD_Box)
    ImageView mHD_Box;

    @BindView(R.id.SHD_Box)
    ImageView mSHD_Box;


    @OnClick(R.id.sd_text)
    public void sd_text(View view) {
        AppContext.putString("quality", "SD");
        updateQualityBoxes();
    }

    @OnClick(R.id.hd_text)
    public void hd_text(View view) {
        AppContext.putString("quality", "HD");
        updateQualityBoxes();
    }


    @OnClick(R.id.shd_text)
    public void shd_text(View view) {
        AppContext.putString("quality", "SHD");
        updateQualityBoxes();
    }

    @Override
    protected void initView() {
        updateQualityBoxes();
    }

    @OnClick(R.id.btn_back)
    void onBack(View view) {
        onBackPressed();

    }

    /**
     * An empty or missing value is stored as SD and shown as selected. Each known value is written
     * back unchanged. Any other value, such as BHD, matches no case and leaves the boxes as they
     * were.
     */
    private void updateQualityBoxes() {
        String quality = AppContext.getString2("quality", null);
        if (TextUtils.isEmpty(quality)) {
            AppContext.putString("quality", "SD");
            mSD_Box.setSelected(true);
            mHD_Box.setSelected(false);
            mSHD_Box.setSelected(false);
        } else {
            switch (quality) {
                case "SD":
                    AppContext.putString("quality", "SD");
                    mSD_Box.setSelected(true);
                    mHD_Box.setSelected(false);
                    mSHD_Box.setSelected(false);
                    break;
                case "HD":
                    AppContext.putString("quality", "HD");
                    mSD_Box.setSelected(false);
                    mHD_Box.setSelected(true);
                    mSHD_Box.setSelected(false);
                    break;
                case "SHD":
                    AppContext.putString("quality", "SHD");
                    mSD_Box.setSelected(false);
                    mHD_Box.setSelected(false);
                    mSHD_Box.setSelected(true);
                    break;
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qulatiy_layout;
    }

}
