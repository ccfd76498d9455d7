/*
 * Blends two ARGB colour ints for property animations. evaluate unpacks them through
 * interpolateColor, which mixes the colour channels in an approximate linear space using a 2.2
 * power curve and mixes alpha linearly.
 */
package com.base.movie.view.activity;

import android.animation.TypeEvaluator;

/** 颜色渐变评估器 */

public class ColorEvaluator implements TypeEvaluator {

    /**
     * A single shared instance is enough because the evaluator keeps no state between calls.
     */
    private static final ColorEvaluator instance = new ColorEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer ARGB colours, or the cast throws ClassCastException.
        return interpolateColor(fraction, (Integer) startValue, (Integer) endValue);
    }

    public static ColorEvaluator getInstance(){
        return instance;
    }

    public Integer interpolateColor(float fraction,Integer startColor,Integer endColor){
        // The arithmetic shift copies the sign bit for opaque colours, and the 0xff mask removes
        // it, so each channel lands in 0..255 before scaling to 0..1.
        float startA = ((startColor >> 24) & 0xff) / 255.0f;
        float startR = ((startColor >> 16) & 0xff) / 255.0f;
        float startG = ((startColor >> 8) & 0xff) / 255.0f;
        float startB = (startColor & 0xff) / 255.0f;

        float endA = ((endColor >> 24) & 0xff) / 255.0f;
        float endR = ((endColor >> 16) & 0xff) / 255.0f;
        float endG = ((endColor >> 8) & 0xff) / 255.0f;
        float endB = (endColor & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = (float) Math.pow(startR,2.2);
        startG = (float) Math.pow(startG,2.2);
        startB = (float) Math.pow(startB,2.2);

        endR = (float) Math.pow(endR,2.2);
        endG = (float) Math.pow(endG,2.2);
        endB = (float) Math.pow(endB,2.2);

        // compute the interpolated color in linear space
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // Worked example at fraction 0.5 from 0xFF000000 to 0xFFFFFFFF: each linear channel is
        // 0.5, and 0.5^(1/2.2) ≈ 0.7297, times 255 rounds to 186, giving 0xFFBABABA rather than
        // the plain midpoint 0x80.
        r = (float) Math.pow(r,1.0/2.2) * 255.0f;
        g = (float) Math.pow(g,1.0/2.2) * 255.0f;
        b = (float) Math.pow(b,1.0/2.2) * 255.0f;

        // Shifting 255 into the top byte sets the sign bit, so opaque results are negative ints,
        // which is the normal packed ARGB form.
        int alpha = Math.round(a) << 24;
        int red = Math.round(r) << 16;
        int green = Math.round(g) << 8;
        int blue = Math.round(b);

        return alpha | red | green | blue;
    }
}
