/*
 * Binds the home screen fragment's views: the constructor fills fifteen view fields by ID and
 * attaches click listeners to ten views, each listener built from this binding and the fragment.
 * unbind reverses both steps. It nulls the fragment's fields and then detaches each listener
 * through the view this binding kept for it. Any missing ID or wrong view type fails in the
 * constructor with a message naming the field or method.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.UnRelativeLayout;
import com.base.movie.view.widget.tab.SlidingTabLayout;

public class HomeDataFragment_ViewBinding implements Unbinder {
  private HomeDataFragment target;

  /**
   * Each of these private fields holds a clickable view so that unbind can clear its listener.
   * They are not read anywhere else in this class.
   */
  private View viewMovieText1;

  private View viewTabSearchLayout;

  private View viewMovieText2;

  private View viewTabFilter2;

  private View viewHistoryToastLayout;

  private View viewAllChannel;

  private View viewTabHistory;

  private View viewTabDownLoad;

  private View viewTabFile;

  private View viewDeleteToast;

  @UiThread
  public HomeDataFragment_ViewBinding(final HomeDataFragment target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar_layout, "field 'barLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabSearch = Utils.findRequiredViewAsType(source, R.id.fg_tab_search, "field 'mTabSearch'", TextView.class);
    target.mSearchTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_scroll_tab_layout, "field 'mSearchTabLayout'", RelativeLayout.class);
    target.mCacheLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_cache_layout, "field 'mCacheLayout'", LinearLayout.class);
    target.mMovieLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_movie_layout, "field 'mMovieLayout'", LinearLayout.class);
    // The field receives the ViewStub itself, not any view it later inflates.
    target.mStubPerView = Utils.findRequiredViewAsType(source, R.id.fg_home_loading_view, "field 'mStubPerView'", ViewStub.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_layout, "field 'mFilterLayout'", UnRelativeLayout.class);
    // Views that need both a field and a listener are looked up once with findRequiredView and
    // then cast, so the field and the listener share one lookup. The same pattern repeats for the
    // next four views.
    view = Utils.findRequiredView(source, R.id.movie_text1, "field 'mTextView1' and method 'onMovieText1Click'");
    target.mTextView1 = Utils.castView(view, R.id.movie_text1, "field 'mTextView1'", TextView.class);
    viewMovieText1 = view;
    view.setOnClickListener(new HomeMovieText1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_search_layout, "field 'mTabSearchLayout' and method 'fg_tab_search_layout'");
    target.mTabSearchLayout = Utils.castView(view, R.id.fg_tab_search_layout, "field 'mTabSearchLayout'", RelativeLayout.class);
    viewTabSearchLayout = view;
    view.setOnClickListener(new HomeSearchLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.movie_text2, "field 'mTextView2' and method 'onMovieText2Click'");
    target.mTextView2 = Utils.castView(view, R.id.movie_text2, "field 'mTextView2'", TextView.class);
    viewMovieText2 = view;
    view.setOnClickListener(new HomeMovieText2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_filter2, "field 'mTabFilter' and method 'onFgTabFilter2Click'");
    target.mTabFilter = Utils.castView(view, R.id.fg_tab_filter2, "field 'mTabFilter'", TextView.class);
    viewTabFilter2 = view;
    view.setOnClickListener(new HomeFilter2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.history_toast_layout, "field 'mToastLayout' and method 'onHistoryToastLayoutClick'");
    target.mToastLayout = Utils.castView(view, R.id.history_toast_layout, "field 'mToastLayout'", RelativeLayout.class);
    viewHistoryToastLayout = view;
    view.setOnClickListener(new HomeHistoryToastClickListener(this, target));
    // mToastText is bound as a field only and gets no listener.
    target.mToastText = Utils.findRequiredViewAsType(source, R.id.video_refresh_toast, "field 'mToastText'", TextView.class);
    // From here on, views only carry a click listener and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_all_channel, "method 'openAllChannel'");
    viewAllChannel = view;
    view.setOnClickListener(new HomeAllChannelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_history, "method 'onFgTabHistoryClick'");
    viewTabHistory = view;
    view.setOnClickListener(new HomeHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_down_load, "method 'onFgTabDownLoadClick'");
    viewTabDownLoad = view;
    view.setOnClickListener(new HomeDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fg_tab_file, "method 'onfgTabFileClick'");
    viewTabFile = view;
    view.setOnClickListener(new HomeFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_toast_btn, "method 'onDeleteToastClick'");
    viewDeleteToast = view;
    view.setOnClickListener(new DeleteToastClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind throws before
    // it touches any view.
    HomeDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabSearch = null;
    target.mSearchTabLayout = null;
    target.mCacheLayout = null;
    target.mMovieLayout = null;
    target.mStubPerView = null;
    target.mFilterLayout = null;
    target.mTextView1 = null;
    target.mTabSearchLayout = null;
    target.mTextView2 = null;
    target.mTabFilter = null;
    target.mToastLayout = null;
    target.mToastText = null;

    // Listeners are removed through the kept references, which stay usable after the fragment's
    // own fields are cleared above.
    viewMovieText1.setOnClickListener(null);
    viewMovieText1 = null;
    viewTabSearchLayout.setOnClickListener(null);
    viewTabSearchLayout = null;
    viewMovieText2.setOnClickListener(null);
    viewMovieText2 = null;
    viewTabFilter2.setOnClickListener(null);
    viewTabFilter2 = null;
    viewHistoryToastLayout.setOnClickListener(null);
    viewHistoryToastLayout = null;
    viewAllChannel.setOnClickListener(null);
    viewAllChannel = null;
    viewTabHistory.setOnClickListener(null);
    viewTabHistory = null;
    viewTabDownLoad.setOnClickListener(null);
    viewTabDownLoad = null;
    viewTabFile.setOnClickListener(null);
    viewTabFile = null;
    viewDeleteToast.setOnClickListener(null);
    viewDeleteToast = null;
  }
}
