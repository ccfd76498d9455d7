/*
 * Observer for a page of ranked videos for the video-sort fragment. The visibility of the
 * fragment's loading panel tells which case a reply belongs to. While the panel is visible, this
 * is the first load: success replaces the panel with the list, and failure shows a message and
 * makes the panel clickable. Otherwise a reply appends a load-more page or replaces the list after
 * a refresh, and failures remove the adapter's last item.
 */
package com.base.movie.view.fragment;

import android.view.View;

import com.base.movie.R;
import com.base.movie.net.bean.RankVideosResult;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class VideoSortObserver implements Observer {
  final VideoSortFragment fragment;
  VideoSortObserver(VideoSortFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    handleRankResult((RankVideosResult) o);

  }

  @Override
  public void onError(Throwable throwable) {
    // Flags are cleared before the isAdded check, so a later request can start even after the
    // fragment is detached.
    fragment.loading = false;
    fragment.loadMoreRequested = false;
    if (!fragment.isAdded()) {
      return;
    }
    fragment.mSwipeRefreshLayout.setRefreshing(false);
    if (fragment.mLLLoading.getVisibility() == View.VISIBLE) {
      fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
      fragment.mLLLoading.setClickable(true);
    } else {
      // Outside the first load, an error removes the adapter's last item, the same step a failed
      // reply takes at the end of handleRankResult.
      fragment.videoAdapter.removeAt(fragment.videoAdapter.getItemCount() - 1);
      ToastUtils.showAppToast(fragment.getString(R.string.network_error_pop));
    }
  }

  @Override
  public void onComplete() {
    // Only this flag is cleared here; loading is cleared in the handlers instead.
    fragment.loadMoreRequested = false;
  }
  public void handleRankResult(RankVideosResult result) {
    if (!fragment.isAdded()) {
      return;
    }
    fragment.loading = false;
    fragment.mSwipeRefreshLayout.setRefreshing(false);
    // Status 0 is success; status 1 shows the empty or no-more message, and any other status shows
    // the data-error message.
    if (result.getStatus() == 0) {
      if (fragment.mLLLoading.getVisibility() == View.VISIBLE) {
        fragment.loadingAnimation.stop();
        fragment.mLLLoading.setVisibility(View.GONE);
        fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        fragment.videoAdapter.setData(result.getVideos());
        // The adapter is attached to the RecyclerView only in this first-load branch.
        fragment.mRecyclerView.setAdapter(fragment.videoAdapter);
      } else if (fragment.loadMoreRequested) {
        fragment.videoAdapter.appendData(result.getVideos());
      } else {
        // A refresh replaces the whole list and scrolls back to the top.
        fragment.videoAdapter.setData(result.getVideos());
        fragment.videoAdapter.notifyDataSetChanged();
        fragment.mRecyclerView.scrollToPosition(0);
      }
    } else if (fragment.mLLLoading.getVisibility() == View.VISIBLE) {
      if (result.getStatus() == 1) {
        fragment.mIvLoadingName.setText(fragment.getString(R.string.data_empty_pop));
        ToastUtils.showAppToast(fragment.getString(R.string.data_empty_pop));
      } else {
        fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
        ToastUtils.showAppToast(fragment.getString(R.string.data_error_pop));
      }
      fragment.mLLLoading.setClickable(true);
    } else {
      if (result.getStatus() == 1) {
        // noMoreData is set only for status 1 outside the first load.
        fragment.noMoreData = true;
        ToastUtils.showAppToast(fragment.getString(R.string.no_more_data));
      } else {
        ToastUtils.showAppToast(fragment.getString(R.string.data_error_pop));
      }
      fragment.videoAdapter.removeAt(fragment.videoAdapter.getItemCount() - 1);
    }
  }
}
