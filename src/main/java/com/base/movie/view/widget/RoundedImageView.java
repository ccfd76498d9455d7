/*
 * Shows bitmaps with only their bottom corners rounded. Any bitmap passed to setImageBitmap is
 * wrapped in a drawable that paints through a bitmap shader. onBoundsChange rescales the shader
 * whenever the drawable is laid out. draw fills a rounded rectangle and then squares off the top
 * two corners.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only this path rounds the image; a null bitmap clears the image instead of being
        // wrapped.
        setImageDrawable(bm == null ? null : new RoundedBitmapDrawable(bm));
    }

    public static class RoundedBitmapDrawable extends Drawable {
        /**
         * Corner radius in raw pixels, not scaled by screen density.
         */
        protected final float radius = 9;
        protected final RectF viewRect = new RectF();
        protected final BitmapShader shader;
        protected final RectF bitmapRect;
        protected final Paint paint;

        public RoundedBitmapDrawable(final Bitmap bitmap) {
            super();
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
        }

        @Override
        protected void onBoundsChange(final Rect bounds) {
            super.onBoundsChange(bounds);
            viewRect.set(0, 0, bounds.width(), bounds.height());

            // Resize the original bitmap to fit the new bound
            final Matrix shaderMatrix = new Matrix();
            // FILL stretches each axis separately, so a 200x100 bitmap in 400x400 bounds scales by
            // 2 horizontally and 4 vertically.
            shaderMatrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(final Canvas canvas) {
            canvas.drawRoundRect(viewRect, radius, radius, paint);
            // These two squares repaint the top-left and top-right corners, leaving only the
            // bottom corners rounded.
            canvas.drawRect(0,0,radius,radius,paint);
            canvas.drawRect(viewRect.right-radius,0,viewRect.right,radius,paint);
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(final int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }

}
