/*
 * Interpolates linearly between two packed ARGB colours for an animation fraction.
 */
package com.base.movie.view.activity;

public class ColorEvaluator2 {
    public static Integer evaluate(float fraction, Object start, Integer end) {
        int startInt = (Integer) start;
        int endInt=end;

        int a = startInt>>24&0xff;
        int r = startInt>>16&0xff;
        int g = startInt>>8&0xff;
        int b = startInt&0xff;


        int endA = endInt>>24&0xff;
        int endR = endInt>>16&0xff;
        int endG = endInt>>8&0xff;
        int endB = endInt&0xff;

        // Each channel is its start value plus the truncated, scaled difference, shifted back into
        // place. For example, fraction 0.5 from alpha 0 to 255 gives 127.
        return a + (int) ((endA - a) * fraction) << 24 |
                r + (int) ((endR - r) * fraction) << 16 |
                g + (int) ((endG - g) * fraction) << 8 |
                b + (int) (fraction * (endB - b));
    }
}
