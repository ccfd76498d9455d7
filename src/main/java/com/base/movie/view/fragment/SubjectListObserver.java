/*
 * Observer for a page of subjects requested by the subject fragment, for a first load, a
 * pull-to-refresh or a load-more. The fragment's refreshing and loadingMore flags choose how
 * failure is reported. Load-more failures toast and update the adapter's last item, while other
 * failures show state 2. On success, ad placeholder items are inserted and the list is handed to
 * the adapter. onComplete then clears all request flags and ends the refresh.
 */
package com.base.movie.view.fragment;

import com.base.movie.AppContext;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.subject.SjList;
import com.base.movie.net.bean.subject.SjVideo;
import com.base.movie.view.activity.ToastUtils;
import com.tencent.stat.StatService;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class SubjectListObserver implements Observer {
  final SubjectFragment fragment;
  SubjectListObserver(SubjectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    handleSubjectList((SjList) o);
  }

  @Override
  public void onError(Throwable throwable) {
    // A failed load-more keeps the current list and only updates the last adapter item with
    // payload 1, instead of switching the screen to state 2.
    if (fragment.loadingMore) {
      ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
      if (fragment.adapter != null) {
        fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() -1, Integer.valueOf(1));
      }
    } else {
      if (fragment.refreshing) {
        ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
        fragment.showState(2);
      } else {
        fragment.showState(2);
        fragment.showState(2);
      }
    }
    // Clears the refresh, load-more and request flags as a finished request does, so a retry runs.
    onComplete();
  }

  @Override
  public void onComplete() {
    // Runs on normal completion and is also called from onError, so a retry can start after either
    // outcome.
    if (fragment.swipeRefreshLayout != null) {
      fragment.swipeRefreshLayout.finishRefresh();
    }
    fragment.refreshing = false;
    fragment.loadingMore = false;
    fragment.requesting = false;
    fragment.recyclerView.setLoadMore(false);
  }
  public void handleSubjectList(SjList sjList) {
    // A null reply, a non-zero status, or a fragment no longer attached to a host counts as
    // failure; during load-more this marks the end of the data.
    if(sjList == null || sjList.getStatus() != 0 || fragment.getHost() == null) {
      if (fragment.loadingMore) {
        fragment.noMoreData = true;
        ToastUtils.showToast(fragment.getActivity(),"没有更多数据");
        if (fragment.adapter != null) {
          fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() -1, Integer.valueOf(1));
        }
      } else {
        if (fragment.refreshing) {
          ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
          fragment.showState(2);
        } else {
          fragment.showState(2);
        }
      }
      return;
    }
    List<SjVideo> sjVideos = sjList.getSubjects();
    // An empty subject list during load-more marks the end without a toast, unlike the failure
    // branch above.
    if (sjVideos == null || sjVideos.size() <= 0) {
      if (fragment.loadingMore) {
        fragment.noMoreData = true;
        if (fragment.adapter != null) {
          fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() -1, Integer.valueOf(1));
        }
      } else {
        if (fragment.refreshing) {
          ToastUtils.showToast(fragment.getActivity(), "获取数据错误");
          fragment.showState(2);
        } else {
          fragment.showState(2);
          fragment.showState(2);
        }
      }
      return;
    }
    if (fragment.adapter != null) {
      fragment.hideLoading();
      // Stores the reply on the fragment; the ad items below are inserted into the list returned
      // by getSubjects().
      fragment.subjectList = sjList;
      // 专题数量足够时在第 4 位插入广告项
      if (sjVideos.size() > 4) {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null && controlInfo.getSubject() != null) {
          AdsInfo subject= controlInfo.getSubject();
          if (subject != null) {
            // Builds the ad placeholder from the subject ad settings in the app's control info.
            SjVideo adVideo2 = new SjVideo();
            adVideo2.setType(107);
            adVideo2.setPid(subject.getPid());
            adVideo2.setBaiduId(subject.getBaiduID());
            adVideo2.setGdtId(subject.getGdtID());
            adVideo2.setAdsFrom(subject.getFrom());
            adVideo2.setShowtime(subject.getShowTime());
            // Example: with 6 subjects the ad goes to index 4, giving 7, so no second ad; with 7
            // subjects the list grows to 8, and the same ad item is also appended at the end.
            sjVideos.add(4, adVideo2);
            if (sjVideos.size() >= 8) {
              sjVideos.add(adVideo2);
            }
          }
        }
      }
      // Passes 2 while loading more and 1 for a first load or refresh.
      fragment.adapter.addVideos(sjVideos, fragment.loadingMore ? 2 : 1);
      if (!fragment.loadingMore) {
        // The visibility event is sent only for a first load or refresh, not for each extra page.
        StatService.trackCustomEvent(fragment.getContext(), "subject_visible");
      }
    }
  }
}
