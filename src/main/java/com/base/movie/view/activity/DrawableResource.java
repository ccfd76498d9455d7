/*
 * Glide Resource that wraps a non-null Drawable and hands out a fresh Drawable built from its
 * constant state instead of the wrapped instance.
 */
package com.base.movie.view.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T> {
    /**
     * Serves only as the template for new instances.
     */
    protected final T drawable;

    /**
     * Each call builds a new instance, so callers never share the stored drawable object.
     */
    @Override
    public T get() {
        return newDrawable2();
    }

    public DrawableResource(T drawable) {
        if (drawable == null) {
            throw new NullPointerException("Drawable must not be null!");
        }

        this.drawable = drawable;
    }

    @SuppressWarnings("ConstantConditions")
    public final T newDrawable2() {
        return (T) drawable.getConstantState().newDrawable();
    }
}
