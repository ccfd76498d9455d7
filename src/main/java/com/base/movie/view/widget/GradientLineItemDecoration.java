/*
 * Draws a one-pixel gradient line along the top edge of every visible child, plus one under the
 * last child, so n children get n + 1 lines.
 */
package com.base.movie.view.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.movie.R;

public class GradientLineItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = parent.getChildAt(i);

            float x = childView.getX();
            float y = childView.getY();
            int width = childView.getWidth();
            int height = childView.getHeight();
            if (i == 0) {
                // Built only once, from child 0, in canvas coordinates: with x = 0 and width 200
                // the colour runs transparent at 0, full at 100, and MIRROR brings it back to
                // transparent at 200. Later children reuse it, so their lines match when they
                // share child 0's x.
                paint.setShader(new LinearGradient(x, y, x + width/2, y,
                        parent.getContext().getResources().getColor(android.R.color.transparent),
                        parent.getContext().getResources().getColor(R.color.color_white_alpha20),
                        Shader.TileMode.MIRROR));
            }
            c.drawLine(x, y, x + width, y, paint);
            // Only the last child closes the list with a bottom line; an empty list draws nothing.
            if (i == count - 1) {
                c.drawLine(x, y + height, x + width, y + height, paint);
            }
        }
        super.onDraw(c, parent, state);
    }
}
