/*
 * Short-duration Toast helpers: showToast uses the given context and does nothing when it is null,
 * while showAppToast always uses the application context from AppContext.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.base.movie.AppContext;

public class ToastUtils {

    public static void showToast(Context activity, String toastText) {
        if (activity == null) {
            return;
        }

        Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
    }

    public static void showAppToast(String toastText) {
        Toast.makeText(AppContext.getInstance(), toastText, Toast.LENGTH_SHORT).show();
    }

}
