/*
 * Builds the card pager when a card list arrives from an RxJava stream. A new YouLiaoPagerAdapter
 * is created, given the cards and attached to the fragment's ViewPager, and the tab layout then
 * follows that pager. A stream error, a code other than 1, or a null or empty list shows the error
 * layout; success hides it.
 */
package com.base.movie.view.fragment;

import android.view.View;

import com.base.movie.net.bean.BaiduCard;
import com.base.movie.net.bean.depot.Card;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class YouLiaoCardsObserver implements Observer {
    final YouLiaoFragment fragment;

    YouLiaoCardsObserver(YouLiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object baiduCard) {
        handleCards((BaiduCard) baiduCard);
    }

    @Override
    public void onError(Throwable e) {
        fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {

    }

    public void handleCards(BaiduCard baiduCard) {
        if (baiduCard != null && baiduCard.getCode() == 1) {
            List<Card> cards = baiduCard.getCards();
            if (cards != null && cards.size() > 0) {
                // A fresh adapter is made for each good result and replaces the previous one.
                fragment.pagerAdapter = fragment.new YouLiaoPagerAdapter(fragment.getChildFragmentManager());
                fragment.pagerAdapter.setCards(cards);
                // The offscreen limit equals the card count, so every card page stays alive once
                // it has been created.
                fragment.viewPager.setOffscreenPageLimit(cards.size());
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
                // The tabs are set up after the adapter is attached, because setupWithViewPager
                // builds its tabs from the pager's current adapter.
                fragment.yjTabLayout.setupWithViewPager(fragment.viewPager);
                fragment.mErrorLoadLayout.setVisibility(View.GONE);
            } else {
                fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
        }
    }
}
