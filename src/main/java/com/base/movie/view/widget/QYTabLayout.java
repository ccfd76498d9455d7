/*
 * Bottom tab bar whose child views act as tabs. onFinishInflate gives each child a click listener
 * and a touch listener that records which child was touched and feeds a shared GestureDetector.
 * onClick moves a ViewPager when one is present, except for index 2, which logs an event instead,
 * and notes whether the tapped tab was already current. A double tap is reported only when that
 * note is true. onPageSelected marks the matching ImageView child as selected and logs an event
 * for each tab.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.view.activity.RapidClickGuard;
import com.tencent.stat.StatService;

public class QYTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private int currentIndex = 0;

    private ViewPager viewPager;

    private OnTabClickListener tabClickListener;

    private OnTabDoubleTapListener tabDoubleTapListener;

    /**
     * Its DoubleTapDetector reads sameTab and touchedIndex, which the click and touch handlers
     * update.
     */
    private GestureDetector gestureDetector = new GestureDetector(new DoubleTapDetector());

    private int touchedIndex;

    public QYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QYTabLayout(Context context) {
        this(context, null);
    }

    public QYTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setOnClickListener(this);
            childAt.setOnTouchListener((v, event) -> {
                // The index is recorded before the event reaches the detector, so onDoubleTap
                // reports the child that was tapped.
                touchedIndex = indexOfChild(v);
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                // Returning false leaves the touch unconsumed, so the child's click handling still
                // runs and onClick fires.
                return false;
            });
        }
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setTabDoubleTapListener(OnTabDoubleTapListener tabDoubleTapListener) {
        this.tabDoubleTapListener = tabDoubleTapListener;
    }

    private boolean sameTab;

    @Override
    public void onClick(View v) {
        if (RapidClickGuard.isRapidClick(v))
            return;
        // The previous selection is read before currentIndex is overwritten. Example: with the
        // pager on 1, tapping child 1 gives sameTab true, while tapping child 3 gives false.
        int currentItem = viewPager != null ? viewPager.getCurrentItem() : currentIndex;
        currentIndex = indexOfChild(v);
        sameTab = currentIndex == currentItem;
        // Index 2 never changes the page; it only logs an event, though the click listener is
        // still told.
        if (indexOfChild(v) != 2) {
            if (viewPager != null) {
                viewPager.setCurrentItem(indexOfChild(v));
            }
        } else {
            StatService.trackCustomEvent(getContext(), "bottom_find");
        }
        if (tabClickListener != null) {
            tabClickListener.onTabClick(v, currentIndex);
        }
    }

    public void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only ImageView children change their selection state; other child types are left as
            // they are.
            if (child instanceof ImageView) {
                if (position == i) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
        if (getContext() == null)
            return;
        switch (position) {
            case 0:
                StatService.trackCustomEvent(getContext(), "bottom_main");
                break;
            case 1:
                StatService.trackCustomEvent(getContext(), "bottom_order");
                VideoCategoryManager.getInstance().onProgress(12);
                break;
            case 3:
                StatService.trackCustomEvent(getContext(), "bottom_live");
                VideoCategoryManager.getInstance().onProgress(15);
                break;
            case 4:
                StatService.trackCustomEvent(getContext(), "bottom_cache");
                break;
            default:
                break;
        }
    }

    /**
     * Returns the last clicked index; swipes go through onPageSelected, which does not change it.
     */
    public int getIndex() {
        return currentIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int pos);
    }

    public interface OnTabDoubleTapListener {
        void onTabDoubleTap(int pos);
    }

    class DoubleTapDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // sameTab comes from the most recent onClick, so a double tap on a tab that was not
            // already current is ignored.
            if (tabDoubleTapListener != null && sameTab) {
                tabDoubleTapListener.onTabDoubleTap(touchedIndex);
            }
            return super.onDoubleTap(e);
        }
    }
}
