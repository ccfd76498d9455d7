/*
 * Answers action-bar layout questions for one Context: a screen size class from 2 to 5, whether an
 * overflow button is needed, the bar height and the tab limits. Each query reads the Context's
 * resources, configuration or themed attributes at call time, so results follow whatever
 * configuration is current; only the Context itself is kept.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RestrictTo;
import android.support.v7.appcompat.R;
import android.view.ViewConfiguration;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActionBarHelper {

    private Context context;

    /**
     * The constructor is private, so this is the only way to get an instance, and each call builds
     * a new one.
     */
    public static ActionBarHelper from(Context context) {
        return new ActionBarHelper(context);
    }

    private ActionBarHelper(Context context) {
        this.context = context;
    }

    /**
     * 按屏幕的 dp 尺寸返回 2（最小）到 5（最大）的档位
     */
    public int getScreenSizeType() {
        final Configuration configuration = context.getResources().getConfiguration();
        int w = configuration.screenWidthDp;
        int h = configuration.screenHeightDp;
        // A smallest width over 600 dp yields 5 in either orientation. Example: a 411 x 731 dp
        // phone misses this test and the 5 and 4 tests, then meets w >= 360 and gets 3.
        if (configuration.smallestScreenWidthDp > 600) {
            return 5;
        }
        if (w > 600 || (w > 960 && h > 720) || (w > 720 && h > 960)) {
            return 5;
        }
        if (w >= 500 || (w > 640 && h > 480) || (w > 480 && h > 640)) {
            return 4;
        }
        if (w >= 360) {
            return 3;
        }
        return 2;
    }

    public boolean needsOverflowButton() {
        // From API 19 on the button is always wanted; on earlier releases, only when the device
        // has no hardware menu key.
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public int getHalfScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public boolean hasEmbeddedTabs() {
        return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    }

    public int getActionBarHeight() {
        TypedArray a = context.obtainStyledAttributes(null,
                R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int height = a.getLayoutDimension(R.styleable.ActionBar_height, 0);
        final Resources res = context.getResources();
        if (!hasEmbeddedTabs()) {
            // If the tabs aren't embedded, cap the height.
            height = Math.min(height,
                    res.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray must be recycled once read; height has already been copied out of it.
        a.recycle();
        return height;
    }

    public boolean targetsOldSdk() {
        return context.getApplicationInfo().targetSdkVersion < 14;
    }

    public int getStackedTabMaxWidth() {
        return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
    }

}
