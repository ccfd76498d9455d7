/*
 * Builds the sort screen's card pager from a rank card response. Status 0 with a non-empty card
 * list stores the cards on the fragment, stops the loading animation, hides the loading layout,
 * and shows the pager with its tabs. Other statuses, an empty list and stream errors leave the
 * loading layout showing with an error message and make it clickable.
 */
package com.base.movie.view.fragment;

import android.view.View;

import com.base.movie.R;
import com.base.movie.net.bean.RankCardResult;
import com.base.movie.net.bean.WebCardInfo;
import com.base.movie.view.activity.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class RankCardObserver implements Observer<RankCardResult> {

    final SortHomeFragment fragment;

    RankCardObserver(SortHomeFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onNext(RankCardResult rankCardResult) {
        handleRankResult(rankCardResult);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // The error is reported first, then the views are touched only if the fragment is still
        // added.
        if (!fragment.isAdded()){
            return;
        }
        fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
        fragment.mLLLoading.setClickable(true);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleRankResult(RankCardResult rankCardResult){
        if (!fragment.isAdded()){
            return;
        }
        // Status 0 is the only success value. Any other status gets the data-error text.
        if (rankCardResult.getStatus()==0){
            List<WebCardInfo> cards = rankCardResult.getWebCard();
            if (cards!=null && cards.size()>0){
                fragment.cards = cards;
                fragment.loadingAnimation.stop();
                fragment.mLLLoading.setVisibility(View.GONE);
                fragment.mViewPager.setVisibility(View.VISIBLE);
                fragment.mTabLayout.setVisibility(View.VISIBLE);
                // A new CardPagerAdapter is created for each successful response on the child
                // fragment manager, so its pages belong to this fragment. setupWithViewPager then
                // builds the tabs from that adapter's pages.
                fragment.pagerAdapter = fragment.new CardPagerAdapter(
                        fragment.getChildFragmentManager());
                fragment.mViewPager.setAdapter(fragment.pagerAdapter);
                fragment.mTabLayout.setupWithViewPager(fragment.mViewPager);
                // The listener is given this observer so it can reach the fragment's context when
                // it tracks page events.
                fragment.mViewPager.addOnPageChangeListener(
                        new SortPageChangeListener(this));
            }else {
                fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
                fragment.mLLLoading.setClickable(true);
            }
        }else{
            fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
            fragment.mLLLoading.setClickable(true);
        }


    }
}
