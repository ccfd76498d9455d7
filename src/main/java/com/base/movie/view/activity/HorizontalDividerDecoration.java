/*
 * Draws divider lines under the items of a vertical LinearLayoutManager list, using the
 * superclass's divider, bounds, margins and drawFirst/drawLast flags. When both flags are set and
 * shouldSkipLastDivider holds, each divider moves to the top of its item, and holders accepted by
 * shouldSkipViewHolder get none.
 */
package com.base.movie.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** 横向Divider */
public class HorizontalDividerDecoration extends DividerItemDecoration {
    public HorizontalDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }


    @Override
    @SuppressLint("NewApi")
    protected void drawVertical(Canvas c, RecyclerView parent) {
        // save and restore bracket the optional clip so it does not leak into later drawing on the
        // same canvas.
        c.save();
        final int left;
        final int right;
        // When the list clips to padding, dividers are limited to the padded area. Otherwise they
        // span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), 
                            right,parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        final int oritation = layoutManager.getOrientation();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Horizontal lists get no dividers from this method, because every child is skipped.
            if (oritation ==  LinearLayoutManager.HORIZONTAL){
                continue;
            }
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the divider attached to items that are animating.
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left + leftMargin, top, right - rightMargin, bottom);
            // With both flags set, a divider is drawn for every child. The only question is
            // whether it sits at the child's bottom or at its top.
            if (drawFirst && drawLast){
                if (shouldSkipLastDivider()){
                    if (i < childCount){
                        // 被跳过的ViewHolder不绘制，其余在item顶部绘制分割线
                        RecyclerView.ViewHolder lastHolder = parent.getChildViewHolder(parent.getChildAt(i));
                        if (shouldSkipViewHolder(lastHolder)){
                            continue;
                        }
                        // The top edge of the decorated bounds places the line above the item
                        // instead of below it.
                        final int last_line_top = bounds.top + Math.round(ViewCompat.getTranslationY(child));
                        final int last_line_bottom = last_line_top + divider.getIntrinsicHeight();
                        divider.setBounds(left + leftMargin, last_line_top, right - rightMargin, last_line_bottom);
                        divider.draw(c);
                    }
                }else{
                    divider.draw(c);
                }
            }else{
                // 不绘制第一条时跳过第一个item
                if (!drawFirst){
                    // The index is the visible child position, so during scrolling the first and
                    // last checks apply to whatever is on screen, not to adapter positions.
                    if (i == 0){
                        continue;
                    }
                }

                // 不绘制最后一条时跳过最后一个item
                if (!drawLast){
                    if (i == childCount - 1){
                        continue;
                    }
                }
                divider.draw(c);
            }
        }
        c.restore();
    }
}
