/*
 * Shows subject cards as tabs in a view pager, each page a SubjectFragment built with that card's
 * id. initView wires the adapter and tab layout, shows the loading state and requests cards from
 * SubjectApi. The request runs on an io thread, is delivered on the main thread to
 * ZhuantiCardsObserver and is disposed with the fragment's lifecycle. The loading panel doubles as
 * the error view: showLoadState switches its image and text between loading, no network and
 * failure, and a tap on it retries.
 */
package com.base.movie.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.net.bean.depot.Card;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.SearchActivity;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.SubjectApi;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.tab.SlidingTabLayout;
import com.tencent.stat.StatService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZhuantiFragment extends BaseFragment {
  @BindView(2131493651)
  ViewPager viewPager;
  @BindView(2131493650)
  SlidingTabLayout tabLayout;
  ZhuantiPagerAdapter pagerAdapter;
  @BindView(R.id.ll_loading)
  LinearLayout mLoadingView;
  @BindView(R.id.iv_loading)
  ImageView mLaodImg;
  @BindView(R.id.tv_loading_name)
  TextView mLoadText;


  /**
   * Created in initView; loadData skips the request while it is still null.
   */
  private SubjectApi apiService;

  @Override
  protected void initView() {
    apiService = ServiceFactory.createService(SubjectApi.class);
    // Uses the child fragment manager, so the page fragments are attached to this fragment
    // rather than to the activity.
    pagerAdapter = new ZhuantiPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.addOnTabSelectedListener(new ZhuantiTabListener(this));

    // Starts the loading animation before the request so that the panel shows while the cards
    // arrive.
    showLoadState(0);
    loadData();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fg_zhuanti;
  }

  @OnClick(R.id.ll_loading)
  public void reLoad(View view) {
    loadData();
  }

  /**
   * 加载数据
   */
  private void loadData() {
    // With no network available, this shows a toast and the no-network state and sends no request.
    if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
      ToastUtils.showToast(getActivity(), getString(R.string.network_error_pop));
      showLoadState(1);
      return;
    }
    if (apiService != null) {
      apiService.getSubjectCard(getActivity())
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
              .subscribe(new ZhuantiCardsObserver(ZhuantiFragment.this));
    }
  }


  /**
   * 跳转搜索
   */
  @OnClick(2131493291)
  public void goSearchPage(View view) {
    // Records a custom analytics event before opening the search screen.
    StatService.trackCustomEvent(getActivity(), "search_lyt");
    startActivity(new Intent(getActivity(), SearchActivity.class));
  }

  /**
   * 网络状态设置: 0 加载中, 1 网络不可用, 2 加载失败
   */
  void showLoadState(int state) {
    // Does nothing when the loading view is not bound. Every state makes the panel visible, and
    // states other than 0, 1 and 2 leave the image and text unchanged.
    if (null != mLoadingView) {
      mLoadingView.setVisibility(View.VISIBLE);
      switch (state) {
        case 0: {
          Drawable drawable = mLaodImg.getBackground();
          // Starts only an AnimationDrawable background; any other background is left still.
          if (null != drawable && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
          }
          mLoadText.setText("数据加载中...");
          break;
        }
        case 1: {
          mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
          // Both error states size the image to 48 dp, converted to pixels for the current screen
          // density.
          mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48);
          mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48);
          // Needed because editing the layout params directly does not lay out the view again by
          // itself.
          mLaodImg.requestLayout();
          mLoadText.setText("网络链接不可用...");
          break;
        }

        case 2:
          mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
          mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48);
          mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48);
          mLaodImg.requestLayout();
          mLoadText.setText("数据加载失败,点击重试...");
          break;
        default: {
          break;
        }
      }
    }
  }

  /**
   * 隐藏提示视图
   */
  final void hideLoading3() {
    if (null != mLoadingView) {
      // INVISIBLE rather than GONE, so the panel keeps its space in the layout.
      mLoadingView.setVisibility(View.INVISIBLE);
    }
  }


  class ZhuantiPagerAdapter extends FragmentPagerAdapter {


    /**
     * Null until setCards runs; until then getCount reports 0 and getPageTitle returns an empty
     * string.
     */
    private List<Card> cards;
    /**
     * Caches page fragments by position so that each position is built once. Entries are kept even
     * when setCards replaces the cards.
     */
    private Map<Integer, SubjectFragment> pageFragments = new ConcurrentHashMap<>();

    public ZhuantiPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {

      if (pageFragments.containsKey(position)) {
        return pageFragments.get(position);
      } else {
        SubjectFragment subjectFragment = new SubjectFragment();
        Bundle arguments = new Bundle();
        Card card = getCard(position);
        // Card ids must parse as integers, and with no cards the argument is -1. For id "7" the
        // SubjectFragment gets card_id 7.
        arguments.putInt("card_id", card != null ? Integer.parseInt(card.getId()) : -1);
        subjectFragment.setArguments(arguments);
        pageFragments.put(position, subjectFragment);

        return subjectFragment;
      }


    }

    @Override
    public int getCount() {
      return cards != null ? cards.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return cards != null ? cards.get(position).getTitle() : "";
    }


    public Card getCard(int position) {
      return cards != null ? cards.get(position) : null;
    }

    public void setCards(List<Card> cards) {
      // Keeps the caller's list itself rather than a copy, so later changes to that list change
      // what the adapter reports.
      this.cards = cards;
      notifyDataSetChanged();
    }

  }

  public View createTabView(int position, String result) {
    // Inflated with no parent, so the layout params of the layout's root are not applied.
    View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_item2, null);
    TextView tvTitle = convertView.findViewById(R.id.tv_tab_title);
    // Only the first tab's title is coloured white; the other tabs keep the layout's default
    // colour.
    if (position == 0) {
      tvTitle.setTextColor(getResources().getColor(R.color.white));
    }
    tvTitle.setText(result);
    return convertView;
  }
}
