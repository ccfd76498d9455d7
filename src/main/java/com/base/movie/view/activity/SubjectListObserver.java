/*
 * Feeds a page of subject videos into PianKuActivity's depot adapter and keeps its refresh and
 * load-more flags in step. Status 0 with subjects shows them, adding an ad item when depotAdsInfo
 * is set. Status 0 without subjects either marks noMoreData during load-more or clears the list
 * with a hint. Status -1 shows the hint, clears the list, and marks noMoreData during load-more.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.subject.SjList;
import com.base.movie.net.bean.subject.SjVideo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectListObserver implements Observer {
    final PianKuActivity activity;

    SubjectListObserver(PianKuActivity pianKuActivity) {
        this.activity = pianKuActivity;
    }

    /**
     * RxJava calls this only after a stream that did not fail. onError clears refresh and
     * load-more state after an error.
     */
    @Override
    public void onComplete() {
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        // firstPage is cleared only when the stream completes; an error leaves it set.
        activity.firstPage = false;
        if (activity.loadingMore) {
            activity.loadingMore = false;
            if (activity.recyclerView != null) {
                activity.recyclerView.setLoadMore(false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        if (activity.loadingMore) {
            activity.loadingMore = false;
            if (activity.recyclerView != null) {
                activity.recyclerView.setLoadMore(false);
            }
        }
        ToastUtils.showToast(activity.getBaseContext(), "加载失败,请稍后重试");
    }

    @Override
    public void onNext(Object obj) {
        handleSubjectList((SjList) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleSubjectList(SjList sjList) {
        if (sjList != null) {
            if (sjList.getStatus() == 0) {
                if (activity.depotAdapter != null) {
                    // The reply is kept only when the adapter exists; with no adapter, a status 0
                    // reply changes nothing.
                    activity.sjList = sjList;
                    if (sjList.getSubjects() != null) {
                        List subjects = sjList.getSubjects();
                        SjVideo sjVideo = null;
                        if (activity.depotAdsInfo != null) {
                            // A single SjVideo carries the ad's pid, source and show time, and
                            // that same instance fills both ad slots.
                            sjVideo = new SjVideo();
                            sjVideo.setType(107);
                            sjVideo.setPid(activity.depotAdsInfo.getPid());
                            sjVideo.setAdsFrom(activity.depotAdsInfo.getFrom());
                            sjVideo.setShowtime(activity.depotAdsInfo.getShowTime());
                        }
                        // the ad item is inserted at positions 9 and 19
                        if (sjVideo != null) {
                            // Traced with 20 subjects: inserting at 9 makes 21, so the second
                            // check passes and the ad lands at 19, giving 22. With 18 subjects,
                            // the first insert makes 19 and the second ad is appended at the end.
                            // With fewer than 9, no ad is added.
                            if (subjects.size() >= 9) {
                                subjects.add(9, sjVideo);
                            }
                            if (subjects.size() >= 19) {
                                subjects.add(19, sjVideo);
                            }
                        }
                        activity.hideLoading();
                        activity.depotAdapter.updateVideos(sjList.getSubjects());
                    } else if (activity.loadingMore) {
                        activity.noMoreData = true;
                    } else {
                        activity.depotAdapter.updateVideos(new ArrayList());
                        ToastUtils.showToast(activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                    }
                }
            } else if (sjList.getStatus() == -1) {
                ToastUtils.showToast(activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                if (activity.loadingMore) {
                    activity.noMoreData = true;
                }
                if (activity.depotAdapter != null) {
                    activity.depotAdapter.updateVideos(new ArrayList());
                }
            }
        }
    }
}
