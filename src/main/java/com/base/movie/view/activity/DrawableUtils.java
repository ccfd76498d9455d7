/*
 * Applies one tint color to a drawable through the compat wrapper, returning null only for null
 * input or a null mutate result.
 */
package com.base.movie.view.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static Drawable tintDrawable(Drawable dr, int color) {
        if (dr == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable mutateDrawable = dr.mutate();
        if (mutateDrawable == null) {
            return null;
        }
        Drawable wrapDrawable = DrawableCompat.wrap(mutateDrawable);
        if (wrapDrawable == null) {
            return mutateDrawable;
        }
        DrawableCompat.setTint(wrapDrawable, color);

        if (wrapDrawable == null) {
            return mutateDrawable;
        }
        return wrapDrawable;
    }
}
