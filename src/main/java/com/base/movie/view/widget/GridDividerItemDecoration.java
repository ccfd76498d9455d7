/*
 * Draws grid lines for a layout that assumes six children per row. Lines at the row's outer
 * columns fade toward the edge. Only the first row gets top lines. Each row gets bottom lines, and
 * vertical lines on the right of all columns except the last.
 */
package com.base.movie.view.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.movie.R;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // hPaint draws flat inner lines; leftPaint and rightPaint carry gradients for column 0 and
        // column 5.
        Paint hPaint = new Paint();
        Paint leftPaint = new Paint();
        Paint rightPaint = new Paint();
        hPaint.setStrokeWidth(1f);
        leftPaint.setStrokeWidth(1f);
        rightPaint.setStrokeWidth(1f);

        hPaint.setColor(parent.getContext().getResources().getColor(R.color.color_white_alpha20));
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = parent.getChildAt(i);

            float x = childView.getX();
            float y = childView.getY();
            int width = childView.getWidth();
            int height = childView.getHeight();
            if (i == 0) {
                // Gradient uses child 0's canvas coordinates: with x = 0 and width 100 it runs
                // transparent at 0 to full at 100, and CLAMP holds the end colours beyond that
                // range.
                leftPaint.setShader(new LinearGradient(x, y, x + width, y,
                        parent.getContext().getResources().getColor(android.R.color.transparent),
                        parent.getContext().getResources().getColor(R.color.color_white_alpha20),
                        Shader.TileMode.CLAMP));
            } else if (i == 5) {
                // Set at i == 5 before any later use, since rightPaint is only used for indices 5,
                // 11, 17 and so on.
                rightPaint.setShader(new LinearGradient(x, y, x + width, y,
                        parent.getContext().getResources().getColor(R.color.color_white_alpha20),
                        parent.getContext().getResources().getColor(android.R.color.transparent),
                        Shader.TileMode.CLAMP));
            }

            //绘制顶部线段
            if(i < 6){
                if (i == 0) {
                    c.drawLine(x, y, x + width, y, leftPaint);
                } else if (i == 5) {
                    c.drawLine(x, y, x + width, y, rightPaint);
                } else {
                    c.drawLine(x, y, x + width, y, hPaint);
                }
            }

            // Column 0 (indices 0, 6, 12, …) gets a bottom line fading in from the left and a flat
            // right edge.
            if(i == 0 || ((i % 6) == 0) ) {
                c.drawLine(x, y + height, x + width, y + height, leftPaint);
                c.drawLine(x + width, y, x + width, y + height, hPaint);
            } else if (i != 1 && (i+1)%6 == 0) {
                // Column 5 gets a bottom line fading out to the right and no right edge, which
                // keeps the grid open there.
                c.drawLine(x, y + height, x + width, y + height, rightPaint);
            } else {
                // Inner columns get flat bottom and right-edge lines.
                c.drawLine(x, y + height, x + width, y + height, hPaint);
                c.drawLine(x + width, y, x + width, y + height, hPaint);
            }
        }
        super.onDraw(c, parent, state);
    }
}
