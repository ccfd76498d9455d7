/*
 * Abstract Drawable that can also be started and stopped, and adds frame selection and an animated
 * flag.
 */
package com.base.movie.view.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public abstract void setFrame(int index);


    public abstract boolean isAnimated();
}
