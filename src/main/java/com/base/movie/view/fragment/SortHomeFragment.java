/*
 * Hosts a tabbed pager of ranking cards and shows a looping loading animation while the cards
 * load. initView creates the rank API client and starts the first request, whose result goes to a
 * RankCardObserver built with this fragment. Tapping the loading area repeats the request. The
 * inner pager adapter reads its pages and titles from the cards field, so that list has to be set
 * before the adapter is used.
 */
package com.base.movie.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.net.bean.WebCardInfo;
import com.base.movie.view.activity.RankApi;
import com.base.movie.view.activity.SearchActivity;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.widget.tab.YJTabLayout;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SortHomeFragment extends BaseFragment {

    CardPagerAdapter pagerAdapter;

    /**
     * Read by every CardPagerAdapter call, which indexes it directly.
     */
    List<WebCardInfo> cards;

    @BindView(R.id.tab_layout)
    YJTabLayout mTabLayout;

    @BindView(R.id.fg_home_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.ll_loading)
    View mLLLoading;

    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    private RankApi sortService;

    AnimationDrawable loadingAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sort;
    }

    @Override
    protected void initView() {
        // Created before loadCards, which uses it.
        sortService = ServiceFactory.create(RankApi.class);
        // The iv_loading background must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();
        loadCards();
    }

    private void loadCards() {
        sortService.getRankCard(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new RankCardObserver(this));
    }

    /**
     * Records a custom analytics event before opening the search screen.
     */
    @OnClick(R.id.iv_find)
    public void goSearchPage(View view) {
        StatService.trackCustomEvent(getContext(), "search_lyt");
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * Tapping the loading area sends the same card request again.
     */
    @OnClick(R.id.ll_loading)
    public void clickRefresh(View view){
        loadCards();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View view){
        getActivity().finish();
    }

    class CardPagerAdapter extends FragmentPagerAdapter {

        public CardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page is a new VideoSortFragment built from the card at that index and the index
            // itself.
            return VideoSortFragment.newInstance(cards.get(i), i);
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cards.get(position).getTitle();
        }
    }

}
