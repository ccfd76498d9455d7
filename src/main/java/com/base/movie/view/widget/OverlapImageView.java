/*
 * Image view that draws its drawable itself while repaint is on, placing it from 7% of the height
 * down to the bottom. With skipOverlay set it also draws two bars above the drawable, and while
 * caching is true it adds a dark overlay, an icon and a label. With repaint off it draws like a
 * normal ImageView. setRepaint only stores the flags and does not call invalidate, so the new mode
 * shows on the next draw.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.base.movie.R;

public class OverlapImageView extends AppCompatImageView {

    /**
     * Decoded once on the first caching draw and reused after that.
     */
    private Bitmap cacheIcon;
    private boolean skipOverlay = false;
    private boolean repaint = false;
    /**
     * Both bar rectangles are computed from the size at the first draw and are then kept.
     */
    Rect topBounds;
    Rect bottomBounds;
    /**
     * Has no setter here; other code in the same package sets it directly.
     */
    boolean caching = false;
    private Paint paint = new Paint();
    private Paint bitmapPaint = new Paint();

    public OverlapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    public OverlapImageView(Context context) {
        this(context, null);
    }

    public OverlapImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In this branch super.onDraw is skipped, so the image matrix from scaleType is not
        // applied; the drawable is stretched to the bounds set below.
        if (repaint) {
            if (skipOverlay) {
                if (getDrawable() != null) {
                    if (topBounds == null) {
                        // For a 200x300 view, the top bar is (20,0,180,9), the second bar is
                        // (8,9,192,24) and the drawable spans (0,21,200,300). The drawable is
                        // drawn after the second bar and covers its lowest three pixels.
                        topBounds = new Rect((int) (getMeasuredWidth() * 0.1f), 0, (int) (getMeasuredWidth() * 0.9f), (int) (getMeasuredHeight() * 0.03f));
                    }
                    paint.setColor(Color.parseColor("#BFD9D9D9"));
                    canvas.drawRect(topBounds, paint);

                    if (bottomBounds == null) {
                        bottomBounds = new Rect((int) (getMeasuredWidth() * 0.04f), (int) (getMeasuredHeight() * 0.03f), (int) (getMeasuredWidth() * 0.96f), (int) (getMeasuredHeight() * 0.08f));
                    }
                    paint.setColor(Color.parseColor("#D0ABABAB"));
                    canvas.drawRect(bottomBounds, paint);

                    getDrawable().setBounds(0, (int) (getMeasuredHeight() * 0.07f), getMeasuredWidth(), getMeasuredHeight());
                    getDrawable().draw(canvas);

                    if (caching) {
                        //缓存中
                        Rect bounds = getDrawable().getBounds();
                        paint.setColor(Color.parseColor("#66000000"));
                        canvas.drawRect(bounds, paint);
                        if (cacheIcon == null) {
                            cacheIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cache);
                        }
                        // The icon is centred in the view.
                        canvas.drawBitmap(cacheIcon, getMeasuredWidth() / 2 - cacheIcon.getWidth() / 2, getMeasuredHeight() / 2 - cacheIcon.getHeight() / 2, bitmapPaint);
                        paint.setColor(Color.parseColor("#000000"));
                        // The label's start and baseline sit at the icon's bottom-right corner.
                        canvas.drawText("正在缓存", getMeasuredWidth() / 2 + cacheIcon.getWidth() / 2, getMeasuredHeight() / 2 + cacheIcon.getHeight() / 2, paint);
                    }
                }
            } else if (getDrawable() != null) {
                // With skipOverlay false, only the shifted drawable is drawn, with no bars and no
                // caching overlay.
                getDrawable().setBounds(0, (int) (getMeasuredHeight() * 0.07f), getMeasuredWidth(), getMeasuredHeight());
                getDrawable().draw(canvas);
            }

        } else {
            super.onDraw(canvas);
        }
    }

    public void setRepaint(boolean repaint, boolean skipOverlay) {
        this.repaint = repaint;
        this.skipOverlay = skipOverlay;
    }
}
