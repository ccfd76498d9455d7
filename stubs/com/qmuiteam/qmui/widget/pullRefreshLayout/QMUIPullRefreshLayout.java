/*
 * Stand-in for QMUI 1.x (com.qmuiteam.qmui), whose support-library line no registry here serves: a
 * small working pull-to-refresh layout. Pulling the content down (when it is scrolled to its top)
 * moves it and the refresh view; releasing past the refresh offset starts a refresh (the refresh
 * view's doRefresh, the listener's onRefresh) until finishRefresh() puts the content back.
 */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class QMUIPullRefreshLayout extends ViewGroup {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    public interface IRefreshView {
        void stop();

        void doRefresh();

        void onPull(int offset, int total, int overPull);
    }

    public interface RefreshOffsetCalculator {
        int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight,
                                   int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset);
    }

    private final View mRefreshView;
    private final IRefreshView mIRefreshView;
    private View mTargetView;
    private OnPullListener mListener;
    private RefreshOffsetCalculator mRefreshOffsetCalculator;
    private final int mTouchSlop;
    private final int mTargetInitOffset = 0;
    private int mTargetRefreshOffset;
    private int mTargetCurrentOffset;
    private int mRefreshInitOffset;
    private int mRefreshEndOffset;
    private int mRefreshCurrentOffset;
    private boolean mIsRefreshing;
    private boolean mIsDragging;
    private float mDownY;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshView = createRefreshView();
        mIRefreshView = (IRefreshView) mRefreshView;
        addView(mRefreshView);
    }

    /**
     * The view shown above the content while pulling and refreshing; must be an IRefreshView.
     */
    protected View createRefreshView() {
        return new RefreshView(getContext());
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setRefreshOffsetCalculator(RefreshOffsetCalculator calculator) {
        mRefreshOffsetCalculator = calculator;
    }

    /**
     * Ends a refresh: the refresh view stops and the content goes back to the top.
     */
    public void finishRefresh() {
        mIsRefreshing = false;
        mIRefreshView.stop();
        moveTargetTo(mTargetInitOffset);
    }

    private View getTargetView() {
        if (mTargetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mRefreshView) {
                    mTargetView = getChildAt(i);
                    break;
                }
            }
        }
        return mTargetView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = getTargetView();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        measureChild(mRefreshView, widthMeasureSpec, heightMeasureSpec);
        int refreshHeight = mRefreshView.getMeasuredHeight();
        if (mRefreshInitOffset != -refreshHeight) {
            mRefreshInitOffset = -refreshHeight;
            mRefreshEndOffset = refreshHeight / 2;
            mTargetRefreshOffset = refreshHeight * 2;
            if (!mIsDragging && !mIsRefreshing) {
                mRefreshCurrentOffset = mRefreshInitOffset;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTargetView();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (target != null) {
            target.layout(left, top + mTargetCurrentOffset, left + target.getMeasuredWidth(),
                    top + mTargetCurrentOffset + target.getMeasuredHeight());
        }
        int refreshLeft = (getMeasuredWidth() - mRefreshView.getMeasuredWidth()) / 2;
        mRefreshView.layout(refreshLeft, top + mRefreshCurrentOffset, refreshLeft + mRefreshView.getMeasuredWidth(),
                top + mRefreshCurrentOffset + mRefreshView.getMeasuredHeight());
    }

    private boolean canChildScrollUp() {
        View target = getTargetView();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mIsRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mIsDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mIsRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mIsDragging = true;
                moveTargetTo(mTargetInitOffset + (int) ((ev.getY() - mDownY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                if (mTargetCurrentOffset >= mTargetRefreshOffset && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mIsRefreshing = true;
                    moveTargetTo(mTargetRefreshOffset);
                    mIRefreshView.doRefresh();
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    moveTargetTo(mTargetInitOffset);
                }
                return true;
        }
        return false;
    }

    private void moveTargetTo(int offset) {
        offset = Math.max(offset, mTargetInitOffset);
        View target = getTargetView();
        if (target != null) {
            target.offsetTopAndBottom(offset - mTargetCurrentOffset);
        }
        mTargetCurrentOffset = offset;
        if (mListener != null) {
            mListener.onMoveTarget(offset);
        }
        int refreshOffset;
        if (mRefreshOffsetCalculator != null) {
            refreshOffset = mRefreshOffsetCalculator.calculateRefreshOffset(mRefreshInitOffset, mRefreshEndOffset,
                    mRefreshView.getMeasuredHeight(), mTargetCurrentOffset, mTargetInitOffset, mTargetRefreshOffset);
        } else {
            refreshOffset = Math.min(mRefreshInitOffset + offset - mTargetInitOffset, mRefreshEndOffset);
        }
        mRefreshView.offsetTopAndBottom(refreshOffset - mRefreshCurrentOffset);
        mRefreshCurrentOffset = refreshOffset;
        if (mListener != null) {
            mListener.onMoveRefreshView(refreshOffset);
        }
        int total = mTargetRefreshOffset - mTargetInitOffset;
        int pulled = offset - mTargetInitOffset;
        mIRefreshView.onPull(Math.min(pulled, total), total, Math.max(0, pulled - total));
    }

    /**
     * The default refresh view: a spinner shown while pulling and refreshing.
     */
    public static class RefreshView extends ProgressBar implements IRefreshView {
        public RefreshView(Context context) {
            super(context);
            setIndeterminate(true);
            setVisibility(INVISIBLE);
        }

        @Override
        public void stop() {
            setVisibility(INVISIBLE);
        }

        @Override
        public void doRefresh() {
            setVisibility(VISIBLE);
        }

        @Override
        public void onPull(int offset, int total, int overPull) {
            setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }
}
