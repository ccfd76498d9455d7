/*
 * Picks one MovieInfo variant from a MsgInfo according to the stored "quality" preference, and
 * falls back to a fixed order when the preference is unset or the chosen variant is missing.
 */
package com.base.movie.view.activity;

import android.text.TextUtils;

import com.base.movie.AppContext;
import com.base.movie.net.bean.MovieResult;

/*
 * 视频的清晰度选择器
 */
public class VideoQualitySelector {

    /**
     * 从一堆信息里选择一个质量符合要求的
     */
    public static MovieResult.MovieInfo selectMovieInfo(MovieResult.MsgInfo info)
    {
        MovieResult.MovieInfo movieInfo = null;
        final String defaultVideoQuality = AppContext.getString2("quality", null);
        if (TextUtils.isEmpty(defaultVideoQuality))
        {
            // With no stored preference, the order is HD, then SuperHD, then SD; if all three are
            // null, the result is null.
            if (info.getHD() != null)
            {
                movieInfo = info.getHD();
            } else if (info.getSuperHD() != null)
            {
                movieInfo = info.getSuperHD();
            } else if (info.getSD() != null)
            {
                movieInfo = info.getSD();
            }
        } else
        {
            // Only "SD", "HD" and "SHD" map to variants; any other stored value leaves movieInfo
            // null and drops to the fallback below.
            switch (defaultVideoQuality)
            {
                case "SD":
                    movieInfo = info.getSD();
                    break;
                case "HD":
                    movieInfo = info.getHD();
                    break;
                case "SHD":
                    movieInfo = info.getSuperHD();
                    break;
            }
            // The fallback ignores the preference: a stored "SHD" with no SuperHD, but with both
            // HD and SD present, yields HD rather than SD.
            if (movieInfo == null)
            {
                if (info.getHD() != null)
                {
                    movieInfo = info.getHD();
                } else if (info.getSuperHD() != null)
                {
                    movieInfo = info.getSuperHD();
                } else if (info.getSD() != null)
                {
                    movieInfo = info.getSD();
                }
            }
        }
        return movieInfo;
    }

}
