/*
 * RecyclerView decoration that draws the theme's list divider along each item edge. getItemOffsets
 * reserves the divider's intrinsic height below each item, or its intrinsic width to the right in
 * horizontal mode. By default onDraw paints the divider into that reserved strip, using each
 * child's decorated bounds plus its current translation so the divider follows animating items.
 * Subclasses steer vertical drawing through the protected drawFirst, drawLast and margin fields
 * and the two skip hooks; horizontal mode uses none of them.
 */
package com.base.movie.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is the theme attribute read in the constructor; index 0 of the styled array matches
     * this single entry.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * One rect is reused for every child so no rect is allocated during a draw pass;
     * getDecoratedBoundsWithMargins overwrites it each time.
     */
    protected final Rect bounds = new Rect();
    protected Drawable divider;
    protected int orientation;
    protected int leftMargin;
    protected int rightMargin;
    /**
     * drawFirst and drawLast both start true and have no setter here; a subclass clears one to
     * suppress the divider of the first or last attached child.
     */
    protected boolean drawFirst = true;
    protected boolean drawLast = true;

    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray is recycled straight after reading, as the platform requires, and the
        // orientation is validated through setOrientation.
        final TypedArray array = context.obtainStyledAttributes(ATTRS);
        divider = array.getDrawable(0);
        array.recycle();

        setOrientation(orientation);
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setOrientation(int orientation) {
        // Only LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1) pass; any other value throws,
        // both here and from the constructor.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    public void setDivider(@NonNull Drawable drawable) {
        // The annotation is not enforced at runtime, so null is rejected explicitly.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there is no layout to draw against, and drawHorizontal also
        // calls the layout manager directly.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == OrientationHelper.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @SuppressLint("NewApi")
    protected void drawVertical(Canvas canvas, RecyclerView parent) {
        // save and restore wrap the clip so it does not affect anything drawn on the canvas
        // afterwards.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the divider spans only the padded width and painting is clipped to
        // the padded area, so dividers of half-scrolled children stay out of the padding;
        // otherwise the divider spans the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Bounds include decoration offsets and margins. For example, bounds.bottom 300,
            // translationY 10.4 and an intrinsic height of 2 give bottom 310 and top 308.
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - divider.getIntrinsicHeight();
            // The margins inset only the ends: with left 0, right 1080, leftMargin 48 and
            // rightMargin 0, the divider runs from 48 to 1080.
            divider.setBounds(left + leftMargin, top, right - rightMargin, bottom);
            if (drawFirst && drawLast) {
                // When this hook returns true, the divider is redrawn at the child's top edge
                // instead, and children that shouldSkipViewHolder accepts get no divider.
                if (shouldSkipLastDivider()) {
                    if (i < childCount) {
                        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(parent.getChildAt(i));
                        boolean should = shouldSkipViewHolder(viewHolder);
                        if (!should) {
                            final int top2 = bounds.top + Math.round(ViewCompat.getTranslationY(child));
                            final int bottom2 = top2 + divider.getIntrinsicHeight();
                            divider.setBounds(left + leftMargin, top2, right - rightMargin, bottom2);
                            divider.draw(canvas);
                        }
                    }
                } else {
                    divider.draw(canvas);
                }
            } else {
                // Indices count attached children, not adapter positions: with 5 children, a false
                // drawFirst skips i 0 and a false drawLast skips i 4, whichever items those happen
                // to be.
                if ((drawFirst || i != 0) && (drawLast || i != childCount - 1)) {
                    divider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    @SuppressLint("NewApi")
    protected void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The placement is the same as in vertical mode, but on the x axis at the child's
            // right edge, and the divider spans the whole chosen height.
            final int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == OrientationHelper.VERTICAL) {
            // Offsets mirror drawVertical: when the hook returns true, holders that
            // shouldSkipViewHolder accepts reserve no space, because RecyclerView zeroes outRect
            // before each call.
            if (shouldSkipLastDivider()) {
                RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                boolean should = shouldSkipViewHolder(viewHolder);
                if (!should) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            } else {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * 跳过尾部分割线
     */
    public boolean shouldSkipLastDivider()
    {
        // Returns false by default; a subclass that returns true switches vertical mode to the
        // per-holder check in both onDraw and getItemOffsets.
        return false;
    }

    /**
     * 跳过ViewHolder
     */
    public boolean shouldSkipViewHolder(RecyclerView.ViewHolder viewHolder)
    {
        // Consulted only when shouldSkipLastDivider returns true; returning true here removes both
        // the offset and the divider for that holder.
        return false;
    }
}
