/*
 * Reacts to the interstitial ad popup on MainActivity and reads its insertAdWindow field on each
 * callback. On show, the window is centred over the decor view and its ad action runs with the
 * main keys. A click runs the same action and then dismisses the window. Close only dismisses, and
 * errors are ignored.
 */
package com.base.movie.view.activity;

import android.view.Gravity;

import com.base.movie.AppContext;
import com.base.movie.view.widget.pop.InsertScreenADPopupWindow;

class InsertAdPopupListener implements InsertScreenADPopupWindow.InsertAdListener {
    final MainActivity activity;

    InsertAdPopupListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClick() {
        activity.insertAdWindow.handleAdAction(activity, "main_insert", "is_main_insert_show_gdt");
        activity.insertAdWindow.dismiss();
    }

    @Override
    public void onAdClose() {
        if (activity.insertAdWindow != null) {
            activity.insertAdWindow.dismiss();
        }
    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdShow() {
        if (activity.insertAdWindow != null) {
            activity.insertAdWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            activity.insertAdWindow.handleAdAction(activity, "main_insert", "is_main_insert_show_gdt");
        }
        // The start flag is cleared even when no window exists, so it is reset whenever the show
        // callback fires.
        AppContext.putBoolean("sp_key_main_ad_is_start", false);
    }
}
