/*
 * SwipeRefreshLayout that decides interception from the first finger's movement since touch-down.
 * It compares horizontal distance from initialX with vertical distance from lastY against the
 * paging touch slop. A mostly horizontal drag asks the parent not to intercept and returns false
 * so the child keeps the gesture. A vertical drag past the slop goes to the superclass. A
 * secondary finger lifting hands tracking to another pointer, and up or cancel clears the tracked
 * pointer.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * 横向滑动时不拦截触摸事件，避免与可横向滑动的子View冲突
 */
public class PHSwipeRefreshLayout extends SwipeRefreshLayout {

    private float initialX;
    private float initialY;
    private float lastX;
    private float lastY;
    private int touchSlop;
    /**
     * Without a pointer recorded by ACTION_DOWN, move events skip the direction check and go
     * straight to the superclass.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public PHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouch(context);
    }

    public PHSwipeRefreshLayout(Context context) {
        super(context);
        initTouch(context);
    }

    private void initTouch(Context context) {
        // The paging slop is the threshold that both directions must exceed.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    private void resetActivePointer() {
        activePointerId = MotionEvent.INVALID_POINTER_ID;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // lastX and lastY are set only here, so the distances below are measured from the
                // touch-down point.
                initialX = lastX = ev.getX();
                initialY = lastY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    float currX = ev.getX(pointerIndex);
                    float sub = currX - initialX;
                    float subX = Math.abs(sub);
                    float currY = ev.getY(pointerIndex);
                    float subY = Math.abs(currY - lastY);
                    // With a slop of 16 and a down at (100,100), a move to (130,105) gives subX 30
                    // and subY 5, so the drag counts as horizontal.
                    if (subX > touchSlop && subX > subY) {
                        // 通知父容器不要拦截touch event
                        requestDisallow(true);
                        // initialX moves to one slop past the down point, in the direction of the
                        // drag; in the example above it becomes 116.
                        initialX = sub > 0 ? lastX + touchSlop : lastX - touchSlop;
                        initialY = currY;
                        // Returning false keeps the event with the child instead of asking the
                        // superclass.
                        return false;
                    } else if (subY > touchSlop) {
                        // 纵向滚动，SwipeRefreshLayout可以拦截
                        return super.onInterceptTouchEvent(ev);
                    }
                }
                break;
            // Only a secondary pointer lifting is handled here; ACTION_UP for the last finger is
            // handled below.
            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returning false on release means this method never claims the final event
                // itself.
                resetActivePointer();
                return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = MotionEventCompat.getActionIndex(ev);
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            int newPointerIndex = 0;
            // The new pointer is index 1 when index 0 lifted, and index 0 otherwise.
            if (pointerIndex == 0) {
                newPointerIndex = 1;
            }
            // Only initialX is moved to the new pointer, so later vertical distances are still
            // measured from the original down point.
            initialX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * 通知父容器，是否屏蔽掉拦截事件
     */
    private void requestDisallow(boolean disallow) {
        // Does nothing while the view has no parent.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
