/*
 * Saves an offscreen layer with alpha through one call that works across API levels, returning the
 * save count that the caller later hands to restoreToCount to pop the layer.
 */
package com.base.movie.view.activity;

import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class CanvasCompat {
    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {

        // The test is strictly greater, so API 21 itself still takes the flag-taking overload and
        // only API 22 and up use the flagless one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }
        else {
            // This overload exists on every release; the flags keep matrix and clip state and make
            // a full-color alpha layer clipped to its bounds.
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.MATRIX_SAVE_FLAG |
                    Canvas.CLIP_SAVE_FLAG |
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                    Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                    Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }
    }
}
