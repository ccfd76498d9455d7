package com.base.movie.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/** A {@link Property} to animate the integer alpha of a {@link Drawable} on all versions. */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

  /**
   * One shared instance, so its map can hold entries for every drawable animated through it.
   */
  public static final Property<Drawable, Integer> DRAWABLE_ALPHA_COMPAT = new DrawableAlphaProperty();

  /**
   * Weak keys let drawables be collected; filled only before KitKat, where a drawable cannot
   * report its alpha.
   */
  private final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Override
  public Integer get(Drawable drawable) {
    return getDrawableAlphaCompat(drawable);
  }

  @Override
  public void set(Drawable drawable, Integer alpha) {
    setDrawableAlphaCompat(drawable, alpha);
  }

  public Integer getDrawableAlphaCompat(Drawable drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return drawable.getAlpha();
    }

    if (alphaMap.containsKey(drawable)) {
      return alphaMap.get(drawable);
    } else {
      // Never set: assume fully opaque, the top of the 0 to 255 range.
      return 255;
    }
  }

  public void setDrawableAlphaCompat(Drawable drawable, Integer alpha) {
    // Before KitKat the drawable cannot report its alpha, so remember it here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      alphaMap.put(drawable, alpha);
    }
    drawable.setAlpha(alpha);
  }

}
