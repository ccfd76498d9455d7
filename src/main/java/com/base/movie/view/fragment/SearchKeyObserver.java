/*
 * Observer for a keyword-suggestion request from the search-key fragment that remembers the
 * keyword the request was made for. A successful reply is shown only if the fragment's current
 * search text still equals that keyword, so replies to older keystrokes are dropped. An empty
 * search text, or a null or failed reply, clears the suggestions and shows the empty view.
 */
package com.base.movie.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.base.movie.net.bean.search.SKeys;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class SearchKeyObserver implements Observer {
  final SearchKeyFragment fragment;

  final String keyword;
  SearchKeyObserver(SearchKeyFragment fragment, String keyword) {
    this.fragment = fragment;
    this.keyword = keyword;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    handleSearchKeys((SKeys) o);

  }

  @Override
  public void onError(Throwable throwable) {
    // Errors only reveal the empty view and leave any suggestions already in the adapter.
    fragment.emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onComplete() {

  }
  public void handleSearchKeys(SKeys keys) {
    if (keys != null && keys.getCode() == 1) {
      if (TextUtils.isEmpty(fragment.searchKey)) {
        fragment.adapter.setKeys((List) null);
        fragment.emptyView.setVisibility(View.VISIBLE);
      } else if (fragment.searchKey.equals(keyword) && fragment.adapter != null) {
        fragment.emptyView.setVisibility(View.INVISIBLE);
        fragment.adapter.setKeys(keys.getData());
      }
    } else if (fragment.adapter != null) {
      fragment.adapter.setKeys((List) null);
      fragment.emptyView.setVisibility(View.VISIBLE);
    }
  }
}
