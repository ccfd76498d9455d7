package com.base.movie.view.fragment;

import android.view.View;

import com.base.movie.manager.EventReporter;
import com.base.movie.net.bean.search.SResult;
import com.base.movie.view.activity.SearchActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class SearchResultObserver implements Observer {
  final SearchFragment fragment;

  final long startTime;
  SearchResultObserver(SearchFragment fragment, long startTime) {
    this.fragment = fragment;
    this.startTime = startTime;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    handleSearchResult((SResult) o);

  }

  @Override
  public void onError(Throwable throwable) {
    if (fragment.adapter != null) {
      fragment.adapter.setData((List) null);
    }
    fragment.emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onComplete() {

  }
  /**
   * The elapsed time is reported before the result is checked, so failed replies are timed as
   * well.
   */
  public void handleSearchResult(SResult result) {
    // Seconds from the request start to this reply, e.g. 1500 ms gives 1.5f, reported through
    // EventReporter with id 4.
    float f = ((float) (System.currentTimeMillis() - startTime)) / 1000.0f;

    EventReporter.getInstance().onRatio(4, f);
    // A null reply or any code other than 1 clears the list and shows the empty view, the same as
    // onError.
    if (result == null || result.getCode() != 1) {
      if (fragment.adapter != null) {
        fragment.adapter.setData((List) null);
      }
      fragment.emptyView.setVisibility(View.VISIBLE);
      return;
    }
    if (fragment.adapter != null) {
      // A successful reply with null or empty data is shown as empty rather than as a failure.
      if (result.getData() == null || result.getData().size() <= 0) {
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.adapter.setData((List) null);
      } else {
        fragment.emptyView.setVisibility(View.INVISIBLE);
        fragment.adapter.setData(result.getData());
      }
      // Runs for empty results too, but only when an adapter exists, and only if the host activity
      // is a SearchActivity.
      if (fragment.getActivity() instanceof SearchActivity) {
        ((SearchActivity) fragment.getActivity()).showSearchResultFragment(result.getCypher());
      }
    }
  }
}
