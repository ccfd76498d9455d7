/*
 * Lets the user pick one of four video clarities from an overlay that slides in and out. setData
 * receives the available streams keyed by BHD, SHD, HD and SD; it greys out every option and then
 * restores the normal colour of those present. A tap on an option whose key is in that map
 * notifies the ClaritySelectListener with the matching Clarity constant and marks that option
 * selected, while taps on absent options do nothing. setSelectType marks an option without
 * notifying, and the grey colour is what keeps absent options from being reset to normal on
 * deselection.
 */
package com.base.movie.view.widget.media;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.SlideAnimator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class SelectClarityView extends LinearLayout {
    /**
     * Within this class these values serve only as distinct tags for the four options, compared in
     * switch statements and checked through the Clarity annotation.
     */
    public static final int CLARITY_1080 = 658;
    public static final int CLARITY_720 = 632;
    public static final int CLARITY_360 = 198;
    public static final int CLARITY_270 = 958;


    /**
     * Source-retained, so it only lets lint check that callers pass one of the four constants.
     */
    @IntDef({CLARITY_1080, CLARITY_720, CLARITY_360, CLARITY_270})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Clarity {
    }

    @BindView(R.id.tv_1080)
    TextView mTv1080;
    @BindView(R.id.tv_720)
    TextView mTv720;
    @BindView(R.id.tv_360)
    TextView mTv360;
    @BindView(R.id.tv_270)
    TextView mTv270;
    @BindView(R.id.ll_root1)
    FrameLayout mLlRoot;
    /**
     * Assigned only by setData; while it is null, every option click returns early.
     */
    private HashMap<String, MovieResult.MovieInfo> clarityMap;

    public interface ClaritySelectListener {
        void onSelect(@Clarity int clarity);
    }

    private ClaritySelectListener selectClickListener;

    public SelectClarityView(@NonNull Context context) {
        this(context, null);
    }

    public SelectClarityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectClarityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_claruty, this, true);
        ButterKnife.bind(this, view);

    }

    @OnClick(R.id.tv_1080)
    public void onMTv1080Clicked() {
        // The 1080 option maps to the BHD key; if setData has not run or has no BHD entry, the
        // click neither notifies nor changes the selection.
        if (clarityMap == null || clarityMap.get("BHD") == null) {
            return;
        }
        if (selectClickListener != null) {
            selectClickListener.onSelect(CLARITY_1080);
        }
        selectView(mTv1080);
    }

    @OnClick(R.id.tv_720)
    public void onMTv720Clicked() {
        if (clarityMap == null || clarityMap.get("SHD") == null) {
            return;
        }
        if (selectClickListener != null) {
            selectClickListener.onSelect(CLARITY_720);
        }
        selectView(mTv720);
    }

    @OnClick(R.id.tv_360)
    public void onMTv360Clicked() {
        if (clarityMap == null || clarityMap.get("HD") == null) {
            return;
        }
        if (selectClickListener != null) {
            selectClickListener.onSelect(CLARITY_360);
        }
        selectView(mTv360);
    }

    @OnClick(R.id.tv_270)
    public void onMTv270Clicked() {
        if (clarityMap == null || clarityMap.get("SD") == null) {
            return;
        }
        if (selectClickListener != null) {
            selectClickListener.onSelect(CLARITY_270);
        }
        selectView(mTv270);
    }

    @OnClick(R.id.ll_root1)
    public void onRoot() {
        hide();
    }

    public void show() {
        SlideAnimator.slideIn(this, 300, null, true);
    }

    public void hide() {
        SlideAnimator.slideOut(this, 300, null, true);

    }

    /**
     * data must not be null, because its keys are iterated below.
     */
    public void setData(HashMap<String, MovieResult.MovieInfo> data) {
        clarityMap = data;

        // All four start disabled in the grey colour, so options missing from data stay grey and,
        // through deselectView, stay unhighlighted later.
        disableView(mTv1080);
        disableView(mTv270);
        disableView(mTv360);
        disableView(mTv720);

        // Keys other than the four are ignored. For example, data holding BHD and SD gives the
        // normal colour to the 1080 and 270 options while 720 and 360 stay grey.
        for (String clarity : clarityMap.keySet()) {
            switch (clarity) {
                case "SHD":
                    deselectView(mTv720);
                    mTv720.setTextColor(getResources().getColor(R.color.color_cc));
                    break;
                case "BHD":
                    mTv1080.setTextColor(getResources().getColor(R.color.color_cc));
                    break;
                case "SD":
                    mTv270.setTextColor(getResources().getColor(R.color.color_cc));
                    break;
                case "HD":
                    mTv360.setTextColor(getResources().getColor(R.color.color_cc));
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Sets this view's selected flag, then clears the background of every other option.
     */
    private void selectView(TextView view) {
        view.setBackground(getResources().getDrawable(R.drawable.xj_icon_sel));
        view.setSelected(true);
        if (mTv1080 != view) {
            deselectView(mTv1080);
        }
        if (mTv720 != view) {
            deselectView(mTv720);
        }
        if (mTv360 != view) {
            deselectView(mTv360);
        }
        if (mTv270 != view) {
            deselectView(mTv270);
        }
    }

    private void deselectView(TextView view) {
        // Grey marks an option with no stream, so it keeps its disabled look rather than being
        // reset to the normal colour.
        if (view.getCurrentTextColor() == this.getResources().getColor(R.color.color_55)) {
            return;
        }
        view.setTextColor(getResources().getColor(R.color.color_cc));
        view.setBackground(null);
    }

    private void disableView(TextView view) {
        view.setTextColor(getResources().getColor(R.color.color_55));
        view.setBackground(null);
    }

    /**
     * Unlike a click, this neither consults the map nor notifies the listener; values outside the
     * four constants are ignored.
     */
    public void setSelectType(@Clarity int clarity) {
        switch (clarity) {
            case CLARITY_270:
                selectView(mTv270);
                break;
            case CLARITY_360:
                selectView(mTv360);
                break;
            case CLARITY_720:
                selectView(mTv720);
                break;
            case CLARITY_1080:
                selectView(mTv1080);
                break;
            default:
                break;
        }
    }

    public ClaritySelectListener getClaritySelectListener() {
        return selectClickListener;
    }

    public void setClaritySelectListener(ClaritySelectListener claritySeleckClickLister) {
        this.selectClickListener = claritySeleckClickLister;
    }
}
