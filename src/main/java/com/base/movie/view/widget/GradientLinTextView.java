/*
 * Text view that draws a one-dp gradient line along its top and bottom edges before its text. The
 * gradient runs from transparent to a translucent white over half the width and mirrors back. For
 * a width of 200, the line is transparent at x=1, fully coloured at x=101 and transparent again at
 * x=201.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.base.movie.R;
import com.base.movie.view.activity.DeviceUtils;

public class GradientLinTextView extends AppCompatTextView {

    Paint paint = new Paint();
    LinearGradient gradient;

    public GradientLinTextView(Context context) {
        this(context, null);
    }

    public GradientLinTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientLinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The line thickness comes from the stroke width, one dp converted to pixels for this
        // device.
        paint.setStrokeWidth(DeviceUtils.dp2px(context, 1.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Built on the first draw from the measured width at that time, then reused on later
        // draws.
        if (gradient == null) {
            float halfWidth = measuredWidth / 2;
            gradient = new LinearGradient(1, 0, 1 + halfWidth, 0,
                    getContext().getResources().getColor(android.R.color.transparent),
                    getContext().getResources().getColor(R.color.color_white_alpha20),
                    Shader.TileMode.MIRROR);
            paint.setShader(gradient);
        }
        // The top line is shifted one pixel right and the bottom line one pixel left, and the text
        // is drawn over both.
        canvas.drawLine(1,0, measuredWidth + 1, 0, paint);
        canvas.drawLine(-1,measuredHeight, measuredWidth - 1, measuredHeight, paint);

        super.onDraw(canvas);
    }
}
