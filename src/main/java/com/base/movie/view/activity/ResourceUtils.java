/*
 * Thin static wrappers that resolve colour and drawable resource ids through ContextCompat for the
 * given context.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**资源工具类*/
public class ResourceUtils {

    public static int getColor(Context context,int id){
        return ContextCompat.getColor(context,id);
    }

    public static Drawable getDrawable(Context context,int id){
        return ContextCompat.getDrawable(context,id);
    }
}
