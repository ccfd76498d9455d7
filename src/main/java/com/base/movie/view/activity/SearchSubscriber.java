/*
 * Applies search responses to SearchActivity: onNext passes each result to handleResult, which
 * sets the edit box hint to the result's key and the adapter's videos to its data.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.search.SResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchSubscriber implements Observer<SResult> {
    final SearchActivity activity;

    SearchSubscriber(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    public void handleResult(SResult sresult)
    {
        // A null result or any code other than 1 changes nothing, and each view is updated only if
        // its field is non-null.
        if(sresult != null && sresult.getCode() == 1) {
            if(activity.mEditText != null)
                activity.mEditText.setHint(sresult.getKey());
            if(activity.videoAdapter != null)
                activity.videoAdapter.setVideos(sresult.getData());
        }
    }

    @Override
    public void onComplete()
    {
    }

    /**
     * Errors are swallowed, so a failed request leaves the previous hint and list on screen.
     */
    @Override
    public void onError(Throwable throwable)
    {
    }

    @Override
    public void onNext(SResult sresult)
    {
        handleResult(sresult);
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
    }

}
