/*
 * Font callback that runs when an asynchronous font load ends. It updates a FontTextAppearance and
 * its TextPaint, then relays the outcome to a wrapped callback.
 */
package com.base.movie.view.activity;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextPaint;

class TypefaceCallback extends ResourcesCompat.FontCallback {

    final FontTextAppearance target;
    final TextPaint paint;
    final ResourcesCompat.FontCallback callback;

    TypefaceCallback(FontTextAppearance textAppearance, TextPaint textPaint, ResourcesCompat.FontCallback fontCallback) {
        target = textAppearance;
        paint = textPaint;
        callback = fontCallback;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface) {
        // Stores the loaded face with the target's text style applied.
        target.font = Typeface.create(typeface, target.textStyle);
        target.applyTypeface(paint, typeface);
        target.fontResolved = true;
        // The target state is updated first, so the wrapped callback sees a resolved font.
        callback.onFontRetrieved(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Even on failure the font counts as resolved once the fallback is in place.
        target.createFallbackFont();
        target.fontResolved = true;
        callback.onFontRetrievalFailed(reason);
    }
}
