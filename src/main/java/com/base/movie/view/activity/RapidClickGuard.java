/*
 * Suppresses repeated clicks by keeping the time of the last accepted click as a tag on the view
 * under R.id.view_shake.
 */
package com.base.movie.view.activity;

import android.view.View;

import com.base.movie.R;

public class RapidClickGuard{
    
    /** 距上次点击不足500毫秒时返回true */
    public static boolean isRapidClick(View v){
        Object obj = v.getTag(R.id.view_shake);
        long last_ms;
        if (obj!=null) {
            last_ms = (Long)obj;
            // With clicks at 0, 300 and 600 ms, the 300 ms click returns true and keeps the old
            // stamp. The 600 ms click is 600 ms after the last accepted one, so it is accepted.
            long delt = System.currentTimeMillis() - last_ms;
            if (delt < 500){
                return true;
            }
            v.setTag(R.id.view_shake, System.currentTimeMillis());
            return false;
        }
        last_ms = System.currentTimeMillis();
        v.setTag(R.id.view_shake,last_ms);
        return false;
    }
    
    
}
