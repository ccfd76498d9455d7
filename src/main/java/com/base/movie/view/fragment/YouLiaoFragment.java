/*
 * Hosts a tabbed pager of BaiduWebFragment pages, one for each card fetched from
 * ApiService.getCards. The request runs on an io thread and delivers to YouLiaoCardsObserver on
 * the main thread, and it is disposed with the fragment's lifecycle. Tapping the loading panel
 * repeats the request. The adapter builds each page fragment on first use from its card's id and
 * caches it by position in fragmentCache, which onDestroy clears.
 */
package com.base.movie.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.net.bean.depot.Card;
import com.base.movie.view.activity.ApiService;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.widget.tab.YJTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class YouLiaoFragment extends BaseFragment {
    @BindView(R.id.fg_video_view_pager)
    ViewPager viewPager;
    @BindView(R.id.fg_tab_layout)
    YJTabLayout yjTabLayout;
    @BindView(R.id.ll_loading)
    LinearLayout mErrorLoadLayout;
    /**
     * Maps each page position to its fragment so that getItem returns the same instance for that
     * position. Entries are never removed before onDestroy.
     */
    ConcurrentHashMap<Integer, BaiduWebFragment> fragmentCache = new ConcurrentHashMap<>();
    YouLiaoPagerAdapter pagerAdapter;
    private ApiService apiService;
    /**
     * Passed unchanged to every BaiduWebFragment as its first argument.
     */
    private final String channelId = "BAIDU_APP_ID_PLACEHOLDER";

    @Override
    protected void initView() {
        loadCards();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_yl_layout;
    }

    @OnClick(R.id.ll_loading)
    void onReload() {
        loadCards();
    }

    private void loadCards() {

        // A new service is created on each call, including every reload.
        apiService = ServiceFactory.createService(ApiService.class);

        // AutoDispose ties the subscription to this fragment's lifecycle, so results that arrive
        // after the matching end event are dropped.
        apiService.getCards().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new YouLiaoCardsObserver(YouLiaoFragment.this));


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentCache != null) {
            fragmentCache.clear();
            fragmentCache = null;
        }
    }

    class YouLiaoPagerAdapter extends FragmentPagerAdapter {

        private List<Card> cards = new ArrayList<>();

        public YouLiaoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Cache keys are positions, so after setCards changes the order, a position keeps the
            // fragment built for its earlier card.
            if (fragmentCache.containsKey(position)) {
                return fragmentCache.get(position);
            } else {
                // The card id must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException. For id "12" the page is built with 12.
                BaiduWebFragment fragment = BaiduWebFragment.newInstance(channelId, Integer.parseInt(cards.get(position).getId()));
                fragmentCache.put(position, fragment);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cards.get(position).getTitle();
        }

        /**
         * Copies the results into the adapter's own list rather than keeping the caller's list,
         * then tells the pager to refresh.
         */
        public void setCards(List<Card> results) {
            cards.clear();
            cards.addAll(results);
            notifyDataSetChanged();
        }
    }
}
