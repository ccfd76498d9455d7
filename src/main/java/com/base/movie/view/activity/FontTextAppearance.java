package com.base.movie.view.activity;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The typeface part of a text appearance: its style, the font once resolved, and how a typeface
 * goes onto a paint.
 */
class FontTextAppearance {
    int textStyle;
    Typeface font;
    boolean fontResolved;

    void createFallbackFont() {
        font = Typeface.create(Typeface.DEFAULT, textStyle);
    }

    /**
     * Bold or italic that the typeface itself lacks is faked on the paint.
     */
    void applyTypeface(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
    }
}
