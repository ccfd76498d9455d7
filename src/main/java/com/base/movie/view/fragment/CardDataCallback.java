/*
 * Consumes the card-list response for a HomePagerFragment page. It splices extra boxes into the
 * server's box list (subject tools, ads taken from the app-wide ControlInfo, and King Card
 * banners), reports the main page's load time, may cache the response once, and gives the final
 * list to the adapter. An empty mSjType means the main page, whose ads are chosen by mPosition. A
 * known mSjType tag selects a channel-specific ad set instead. Errors are tracked through
 * StatService and shown in mErrorText, and onError and onComplete both stop the pull-to-refresh
 * indicator while the fragment is still hosted.
 */
package com.base.movie.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.BoxInfo;
import com.base.movie.manager.EventReporter;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.AdsTencentKingCardInfo;
import com.base.movie.net.bean.CardBean;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.MAdsInfo;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Properties;

class CardDataCallback implements Observer<CardBean> {

    final HomePagerFragment fragment;
    /**
     * Request start time in epoch milliseconds. A value of 1 or less turns off the load-time
     * report.
     */
    final long startTime;

    CardDataCallback(HomePagerFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onNext(CardBean cardBean) {
        handleCardData(cardBean);
    }

    /**
     * The whole processing block below runs only when the response and its box list are non-null.
     * Otherwise the loading layout is hidden and the adapter keeps its current data.
     */
    public void handleCardData(CardBean cardBean) {
        List<BoxInfo> list = null;
        if (null != cardBean && null != cardBean.getBoxes()) {
            List<BoxInfo> tmpList = cardBean.getBoxes();
            // Subject entries are packed into a single tool box, only on the main page (empty
            // mSjType). A non-zero mCid gives the "dp_tool" type. The box goes in after the first
            // box, or first when there are no boxes.
            if (null != cardBean.getSubject() && cardBean.getSubject().size() > 0) {
                BoxInfo simple = new BoxInfo();
                if (TextUtils.isEmpty(fragment.mSjType)) {
                    if (fragment.mCid != 0) {
                        simple.setType("dp_tool");
                    } else {
                        simple.setType("tool");
                    }
                    simple.tools = cardBean.getSubject();
                    tmpList.add(Math.min(1, tmpList.size()), simple);
                }
            }

            // Ad insertion needs the app-wide control info. Without it, the list keeps only the
            // server boxes and the subject tool box.
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            if (controlInfo != null) {
                if (TextUtils.isEmpty(fragment.mSjType)) {
                    List<MAdsInfo> mainPage = controlInfo.getMainPage();
                    // mPosition picks this page's entry in the main-page ad list. A page index at
                    // or past the end, such as 3 with a list of size 3, gets no c or i ads.
                    if (mainPage != null && mainPage.size() > 0 && fragment.mPosition < mainPage.size()) {
                        MAdsInfo mainAdsInfo = mainPage.get(fragment.mPosition);
                        if (mainAdsInfo != null) {
                            List<AdsInfo> c_ads = mainAdsInfo.getC_ads();
                            List<AdsInfo> i_ads = mainAdsInfo.getI_ads();
                            if (c_ads != null) {
                                fragment.insertBoxAds(tmpList, c_ads);
                            }
                            if (i_ads != null) {
                                fragment.insertBoxAds(tmpList, i_ads);
                            }
                        }
                    }

                    // Each King Card entry named index_banner adds a banner at its own location,
                    // and entries with other names are skipped.
                    if (AppContext.getInstance().getAdsTencentKingCardInfos() != null) {
                        for (int i = 0; i < AppContext.getInstance().getAdsTencentKingCardInfos().size(); i++) {
                            AdsTencentKingCardInfo adsTencentKingCardInfo = AppContext.getInstance().getAdsTencentKingCardInfos().get(i);
                            if (adsTencentKingCardInfo != null) {
                                if ("index_banner".equals(adsTencentKingCardInfo.getName())) {
                                    fragment.insertBannerAd(tmpList, adsTencentKingCardInfo.getUrl(), adsTencentKingCardInfo.getImage(),
                                            Integer.valueOf(adsTencentKingCardInfo.getLocation()));
                                }
                            }
                        }
                    }
                } else {
                    MAdsInfo mAdsInfo = null;
                    // Channel pages pick their ad set by mSjType. A tag not listed here leaves
                    // mAdsInfo null, so nothing is inserted.
                    switch (fragment.mSjType) {
                        case "wangju":
                            mAdsInfo = controlInfo.getWangju();
                            break;
                        case "man":
                            mAdsInfo = controlInfo.getMan();
                            break;
                        case "oumei":
                            mAdsInfo = controlInfo.getOumei();
                            break;
                        case "wuye":
                            mAdsInfo = controlInfo.getWuye();
                            break;
                        case "qqvip":
                            mAdsInfo = controlInfo.getTxVip();
                            break;
                        case "ykvip":
                            mAdsInfo = controlInfo.getYoukuVip();
                            break;
                        case "iqyvip":
                            mAdsInfo = controlInfo.getIqyiVip();
                            break;
                        case "mgvip":
                            mAdsInfo = controlInfo.getMguoVip();
                            break;
                        default:
                            break;
                    }
                    if (null != mAdsInfo) {
                        List<AdsInfo> c_ads = mAdsInfo.getC_ads();
                        List<AdsInfo> i_ads = mAdsInfo.getI_ads();
                        if (c_ads != null) {
                            // On channel pages c_ads go in as banners, while on the main page they
                            // go in as boxes.
                            fragment.insertBannerAds(tmpList, c_ads);
                        }
                        if (i_ads != null) {
                            fragment.insertBoxAds(tmpList, i_ads);
                        }
                    }
                }
            }

            // Load time is reported only for the main page. For example, startTime 1000 and now
            // 3500 give a delta of 2500 ms, reported as 2.5 seconds.
            if (TextUtils.isEmpty(fragment.mSjType) && startTime > 1) {
                long now = System.currentTimeMillis();
                long delta = now - startTime;
                float rt = delta / 1000.0f;
                EventReporter.getInstance().onRatio(1, rt);
            }

            // The response is written to the Volley cache under one fixed key at most once while
            // the static sInitialized flag stays false. This happens only when mCid is 0 and
            // StringUtils.isValid accepts mSjType.
            if (fragment.mCid == 0 && null != AppContext.getInstance().getVolleyCache()) {
                if (StringUtils.isValid(fragment.mSjType) && null != cardBean && !HomePagerFragment.sInitialized) {
                    HomePagerFragment.sInitialized = true;
                    // The cache entry is built by serializing the response back to JSON with the
                    // app's Gson and wrapping the bytes in a NetworkResponse, from which
                    // HttpHeaderParser derives the cache metadata.
                    Cache.Entry entry =
                            HttpHeaderParser.parseCacheHeaders(new NetworkResponse(AppContext.getInstance().getGson().toJson(cardBean).getBytes()));
                    AppContext.getInstance().getVolleyCache().put("recommend_card_info", entry);
                }
            }

            // Everything after this point uses views or the fragment's context, so a fragment
            // without a host stops here. The ad insertion and the cache write above have already
            // run by then.
            if (fragment.getHost() == null) {
                return;
            }
            if (null != fragment.mSwipeRefreshLayout) {
                fragment.mSwipeRefreshLayout.finishRefresh();
            }
            if (null == cardBean) {
                return;
            }
            // mLastTs is updated before the status check, so a status-1 response still records its
            // timestamp.
            fragment.mLastTs = cardBean.getLast_ts();
            // Status 1 shows a toast saying the data is already current and keeps the adapter's
            // existing contents.
            if (cardBean.getStatus() == 1) {
                ToastUtils.showToast(fragment.getContext(), "已是最新数据");
                return;
            }

            List<BoxInfo> boxInfoList = cardBean.getBoxes();
            if (boxInfoList == null) {
                return;
            }

            // A non-empty mBTitle appends a trailing "more" box after every inserted entry.
            if (!TextUtils.isEmpty(fragment.mBTitle)) {
                BoxInfo simple = new BoxInfo();
                simple.setType("more");
                boxInfoList.add(simple);
            }

            fragment.mCardBean = cardBean;
            list = fragment.mCardBean.getBoxes();
        }

        // The loading layout is hidden even when the response was null or unusable. The adapter is
        // reset only when a list was produced.
        if (null != fragment.mLoadingLayout) {
            fragment.mLoadingLayout.setVisibility(View.GONE);
        }
        if (fragment.mAdapter != null && list != null) {
            fragment.mAdapter.setNewData(list);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A timeout is tracked under its own event. It is not a ConnectException, so the next
        // check records it as a general error as well.
        if (t instanceof SocketTimeoutException) {
            Properties properties = new Properties();
            if (!TextUtils.isEmpty(t.getMessage())) {
                properties.put("request_err", t.getMessage());
            }
            StatService.trackCustomKVEvent(fragment.getContext(), "time_out_of_getcard", properties);
        }
        // Connection failures are excluded from the general error event.
        if (!(t instanceof ConnectException)) {
            Properties properties = new Properties();
            if (!TextUtils.isEmpty(t.getMessage())) {
                properties.put("request_err", t.getMessage());
            }
            StatService.trackCustomKVEvent(fragment.getContext(), "error_of_getcard", properties);
        }
        if (fragment.getHost() == null) {
            return;
        }
        if (null != fragment.mSwipeRefreshLayout) {
            fragment.mSwipeRefreshLayout.finishRefresh();
        }
        // The error message is set only when the error text view is bound.
        if (null != fragment.mErrorText) {
            fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
        }
    }

    @Override
    public void onComplete() {
        // onComplete also stops the refresh indicator. This covers responses that never reached
        // the finishRefresh call in onNext.
        if (fragment.getHost() == null) {
            return;
        }
        if (null != fragment.mSwipeRefreshLayout) {
            fragment.mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
