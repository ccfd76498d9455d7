package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a one-pixel line under each of its lines equal rows, in the light colour.
 */
public class SplitLineView extends View {

    private final Paint paint = new Paint();

    private int lines;

    public SplitLineView(Context context) {
        this(context, null);
    }

    public SplitLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLightColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLines(int lines) {
        this.lines = lines;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 3 lines in a 90 px high view sit at y = 29, 59 and 89.
        for (int i = 1; i <= lines; i++) {
            float y = getHeight() * i / (float) lines - 1;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
