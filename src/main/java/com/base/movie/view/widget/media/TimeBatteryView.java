/*
 * Shows the current battery level and clock time in a small status view. Each updateStatus call
 * reads the sticky battery intent, sets the level of the battery image's drawable and writes the
 * time as hours and minutes into the text view. Nothing here refreshes it on its own, so callers
 * decide when to update.
 */
package com.base.movie.view.widget.media;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.AppContext;
import com.base.movie.R;

import java.util.Calendar;

public class TimeBatteryView extends LinearLayout {

    @BindView(R.id.iv_battery)
    ImageView mIvBattery;
    @BindView(R.id.iv_time)
    TextView mIvTime;
    /**
     * Created on the first update and reused afterwards; timeText is likewise cleared and refilled
     * on each update.
     */
    Calendar calendar;
    StringBuffer timeText = new StringBuffer();

    public TimeBatteryView(Context context) {
        this(context, null);
    }

    public TimeBatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeBatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_battery, this, true);
        ButterKnife.bind(this, view);
    }

    public void updateStatus() {
        // Passing a null receiver only returns the sticky battery intent, a snapshot of the level,
        // so it is fetched again on each update.
        Intent batteryStatus = AppContext.getInstance().registerReceiver(null, new
                IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(calendar == null) {
            calendar = Calendar.getInstance();
        }
        // the cached calendar must show the current time on each update
        calendar.setTimeInMillis(System.currentTimeMillis());
        // A missing level extra yields 0.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Drawable levels run from 0 to 10000, so a level of 57 becomes 5700.
        mIvBattery.getDrawable().setLevel(level*100);
        timeText.setLength(0);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Only minutes are padded: 9 hours and 5 minutes produce 9:05, and 14 hours and 30 minutes
        // stay 14:30.
        timeText.append(hour).append(":").append(min>9?"":"0").append(min);
        mIvTime.setText(timeText.toString());
    }
}
