/*
 * Runs the search screen. On creation it binds views, sets up a three-column results grid and a
 * two-column history grid, starts loading hot keywords, fills the recent-history grid from
 * SearchHelp and shows an ad banner when a matching card exists. A query from the keyboard action
 * or the search button is recorded in SearchHelp and appended to a dash-joined preference string.
 * It is then shown in a SearchFragment placed in R.id.content, and that fragment is reused and
 * re-searched for later queries. Clearing the text removes the open result or key fragment and
 * redisplays history.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.SearchKey;
import com.base.movie.db.help.SearchHelp;
import com.base.movie.manager.ActivityLauncher;
import com.base.movie.net.bean.AdsTencentKingCardInfo;
import com.base.movie.net.bean.search.SVideo;
import com.base.movie.view.fragment.SearchFragment;
import com.base.movie.view.fragment.SearchKeyFragment;
import com.base.movie.view.widget.RecImageView;
import com.base.movie.view.widget.SplitLineView;
import com.bumptech.glide.Glide;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

  @BindView(R.id.recycle_view) RecyclerView recyclerView;
  @BindView(R.id.edit) EditText mEditText;
  @BindView(R.id.delete) ImageView mDelete;

  @BindView(R.id.recycle_keys) RecyclerView mHistoryKeys;

  @BindView(R.id.search_history_layout) RelativeLayout mHistoryLayout;

  @BindView(R.id.split_line) SplitLineView lineView;

  @BindView(R.id.rl_ads_tencent) RelativeLayout mRlAdsTencent;

  @BindView(R.id.iv_ads_tencent) ImageView mIvAdsTencent;

  VideoAdapter videoAdapter;
  private SearchApi searchApi;

  private HistoryAdapter historyAdapter;

  String currentKeyword;
  /**
   * These flags are package-visible. Within this class they are only ever set to true:
   * clearedByUser in onDelete, and searchedByHint when a hint or a history key fills the text.
   */
  boolean clearedByUser = false;
  boolean searchedByHint = false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_layout);
    // bind must run before initViews, because initViews dereferences the bound views.
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    recyclerView.setHasFixedSize(true);
    // The layout manager is set before the adapter because VideoAdapter.onAttachedToRecyclerView
    // casts it to GridLayoutManager to install its span lookup.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    DividerItemDecoration dividerDecoration =
        new DividerItemDecoration(this, RecyclerView.VERTICAL);
    dividerDecoration.setDivider(
        getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
    recyclerView.addItemDecoration(dividerDecoration);
    videoAdapter = new VideoAdapter();
    recyclerView.setAdapter(videoAdapter);

    historyAdapter = new HistoryAdapter();
    mHistoryKeys.setHasFixedSize(true);
    mHistoryKeys.setLayoutManager(
        new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
    mHistoryKeys.addItemDecoration(new SearchItemDecoration(this));
    mHistoryKeys.setItemAnimator(new DefaultItemAnimator());
    mHistoryKeys.setAdapter(historyAdapter);

    // An empty field does nothing. Returning false leaves the editor action to its default
    // handling as well.
    mEditText.setOnEditorActionListener((v, actionId, event) -> {
      CharSequence s = v.getText();
      if (!TextUtils.isEmpty(s)) {
        SearchHelp.HELP.add(s.toString());
        // The history preference is one string of queries joined by dashes. Starting from empty,
        // searching "a" and then "b" stores "a" and then "a-b".
        String history = AppContext.getPrefString("sp_key_search_video_history", "");
        if (!TextUtils.isEmpty(history)) {
          history += "-";
        }
        AppContext.putString("sp_key_search_video_history", history + v.getText().toString());
        showSearchResultFragment(v.getText().toString());
      }
      return false;
    });
    mEditText.addTextChangedListener(new SearchTextWatcher(this));
    // loadHotKeys only starts an asynchronous request, and refreshHistory and showSearchAds run
    // synchronously right after it.
    loadHotKeys();
    refreshHistory();
    showSearchAds();
  }

  private void showSearchAds() {
    List<AdsTencentKingCardInfo> cardInfos =
        AppContext.getInstance().getAdsTencentKingCardInfos();
    // Only cards named "search_page" are shown. If several match, each one overwrites the image
    // and click handler, so the last match wins. With no match or a null list, the banner keeps
    // its layout visibility.
    if (cardInfos != null) {
      for (int i = 0; i < cardInfos.size(); i++) {
        AdsTencentKingCardInfo adsTencentKingCardInfo = cardInfos.get(i);
        if (adsTencentKingCardInfo != null && "search_page".equals(adsTencentKingCardInfo.getName())) {
          mRlAdsTencent.setVisibility(View.VISIBLE);
          Glide.with(this)
              .load(adsTencentKingCardInfo.getImage())
              .into(mIvAdsTencent);
          mRlAdsTencent.setOnClickListener(v -> {
                ActivityLauncher.openWebPage(this, adsTencentKingCardInfo.getUrl());
              });
        }
      }
    }
  }

  @OnClick(R.id.delete_history) void onDeleteHistory(View view) {
    // History is deleted from storage first, then the adapter is emptied and both history views
    // are hidden. The dash-joined preference string is left unchanged.
    SearchHelp.HELP.deleteAll();
    if (historyAdapter != null) {
      historyAdapter.setKeys(null);
    }
    mHistoryLayout.setVisibility(View.GONE);
    mHistoryKeys.setVisibility(View.GONE);
  }

  private void refreshHistory() {

    // Both history views are visible only when at least one key exists. setKeys is still called
    // with a null or empty list, so the grid empties.
    List<SearchKey> keys = SearchHelp.HELP.loadAll();

    if (historyAdapter != null) {
      if (keys != null && keys.size() > 0) {
        mHistoryKeys.setVisibility(View.VISIBLE);
        mHistoryLayout.setVisibility(View.VISIBLE);
      } else {
        mHistoryKeys.setVisibility(View.GONE);
        mHistoryLayout.setVisibility(View.GONE);
      }
      historyAdapter.setKeys(keys);
    }
  }

  @OnClick(R.id.delete) void onDelete(View view) {
    if (!TextUtils.isEmpty(mEditText.getText())) {
      // This only acts when there is text. It flags the clear, hides the clear icon and removes
      // any open result or key fragment, which also reloads history.
      clearedByUser = true;
      mEditText.setText("");
      mDelete.setVisibility(View.GONE);
      removeSearchFragments();
    }
  }

  @OnClick(R.id.back_btn) void OnBack(View view) {
    onBackPressed();
  }

  @OnClick(R.id.search_btn) void onSearch(View view) {
    if (!TextUtils.isEmpty(mEditText.getText())) {
      SearchHelp.HELP.add(mEditText.getText().toString());
      String history = AppContext.getPrefString("sp_key_search_video_history", "");
      if (!TextUtils.isEmpty(history)) {
        history += "-";
      }
      AppContext.putString("sp_key_search_video_history", history + mEditText.getText().toString());
      showSearchResultFragment(mEditText.getText().toString());
    } else if (!TextUtils.isEmpty(mEditText.getHint())) {
      searchedByHint = true;
      mEditText.setText(mEditText.getHint());
      SearchHelp.HELP.add(mEditText.getHint().toString());
      String history = AppContext.getPrefString("sp_key_search_video_history", "");
      if (!TextUtils.isEmpty(history)) {
        history += "-";
      }
      AppContext.putString("sp_key_search_video_history",history + mEditText.getHint().toString());
      showSearchResultFragment(mEditText.getHint().toString());
    }
  }

  private void loadHotKeys() {
    // SearchSubscriber receives the default-search result on the main thread. AutoDispose ties the
    // subscription to this activity's lifecycle, so it is disposed when the activity is destroyed.
    searchApi = ServiceFactory.create(SearchApi.class);
    searchApi.getDefaultSearch(this)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new SearchSubscriber(this));
  }

  final void showSearchKeyFragment(String key) {
    FragmentManager ft = getSupportFragmentManager();
    FragmentTransaction transaction = ft.beginTransaction();

    // Fragments are found by their class-name tag. An existing SearchKeyFragment only gets the new
    // key, and the transaction begun above is not committed.
    Fragment fragment = ft.findFragmentByTag(SearchKeyFragment.class.getName());
    if (fragment != null) {
      SearchKeyFragment keyFragment = (SearchKeyFragment) fragment;
      keyFragment.setSearchKey(key);
      return;
    }

    fragment = new SearchKeyFragment();
    Bundle args = new Bundle();
    args.putString("key", key);
    fragment.setArguments(args);
    // replace swaps out whatever occupies R.id.content, including a SearchFragment.
    // commitAllowingStateLoss lets the commit proceed even after state has been saved.
    transaction.replace(R.id.content, fragment, SearchKeyFragment.class.getName());
    transaction.commitAllowingStateLoss();
  }

  class VideoAdapter extends RecyclerView.Adapter {
    private List<SVideo> videos;

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);

      GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
      gridLayoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this));
    }

    class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      @BindView(R.id.title) TextView mTitle;
      @BindView(R.id.dot) TextView mDot;

      /**
       * Kept from bind so onClick can read the id. bind returns early on null and leaves the
       * previous video in place.
       */
      SVideo video;

      public TitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
      }

      private void bind(SVideo video) {
        if (video == null) return;
        this.video = video;
        // The values 0 to 2 of getAdapterPosition() get their own backgrounds with white text. All others share one
        // background with #666666 text.
        switch (getAdapterPosition()) {
          case 0:
            mDot.setBackgroundResource(R.drawable.ic_shape_search_background1);
            mDot.setTextColor(Color.parseColor("#ffffff"));
            break;
          case 1:
            mDot.setBackgroundResource(R.drawable.ic_shape_search_background2);
            mDot.setTextColor(Color.parseColor("#ffffff"));
            break;
          case 2:
            mDot.setBackgroundResource(R.drawable.ic_shape_search_background3);
            mDot.setTextColor(Color.parseColor("#ffffff"));
            break;
          default:
            mDot.setBackgroundResource(R.drawable.ic_shape_search_background4);
            mDot.setTextColor(Color.parseColor("#666666"));
            break;
        }
        // Shows getAdapterPosition() plus one, so 0 reads "1".
        mDot.setText("" + (getAdapterPosition() + 1));

        mTitle.setText(video.getTitle());
      }

      @Override public void onClick(View v) {
        // Opens the detail screen with the id passed as a string (id 42 becomes "42") and a fixed
        // index of "1".
        Intent intent = new Intent(SearchActivity.this, VideoDetailActivity.class);
        intent.putExtra("id", "" + video.getId());
        intent.putExtra("index", "1");
        startActivity(intent);
      }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.subject_detail_sub_tittle) TextView mSubTitle;
      @BindView(R.id.fg_rec_content_title1) TextView mTitle;
      @BindView(R.id.fg_rec_content_img1) RecImageView mImage;

      /**
       * Hides the subtitle, passes the update text and score to the image view, and loads the
       * poster into it with Glide's cross-fade.
       */
      public void bind(SVideo video) {
        if (video == null) return;
        mTitle.setText(video.getTitle());
        mSubTitle.setVisibility(View.GONE);
        mImage.setReadText(video.getUpdate(),video.getScore());
        Glide.with(itemView.getContext())
            .load(video.getImg())
            .crossFade()
            .into(mImage);
      }

      protected VideoHolder() {
        super(null);
      }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v =

          LayoutInflater.from(parent.getContext()).inflate(R.layout.search_video_item_lyt, parent, false);
      // Every row, whatever its view type, is inflated from the same layout as a TitleHolder, so
      // onBindViewHolder takes its TitleHolder branch.
      return new TitleHolder(v);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof VideoHolder) {
        ((VideoHolder) holder).bind(videos.get(position));
      }

      if (holder instanceof TitleHolder) {
        ((TitleHolder) holder).bind(videos.get(position));
      }
    }

    @Override public int getItemViewType(int position) {
      // Using the position as the view type means RecyclerView only reuses a holder at the
      // position it was created for.
      return position;
    }

    @Override public int getItemCount() {
      // Reports no rows until setVideos supplies a list.
      return videos != null ? videos.size() : 0;
    }

    public void setVideos(List<SVideo> videos) {
      this.videos = videos;
      // Announces every item as inserted from index 0; a 10-item list, for example, notifies
      // positions 0 to 9.
      notifyItemRangeInserted(0, videos.size());
    }
  }

  class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Created once and refilled in place by setKeys, never replaced.
     */
    private List<SearchKey> keys = new ArrayList<>();

    class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      @Override public void onClick(View v) {
        // A history tap fills the field and searches directly. Unlike typed queries, it is not
        // added again to SearchHelp or to the history preference.
        searchedByHint = true;
        mEditText.setText(keyword);
        showSearchResultFragment(keyword);
      }

      TextView titleView;

      String keyword;

      public KeyHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        titleView = itemView.findViewById(R.id.tv_title);
      }

      public void bind(SearchKey key) {
        keyword = key.getKey();
        titleView.setText(key.getKey());
      }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_video_item_smail, parent, false);
      return new KeyHolder(v);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof KeyHolder) {
        ((KeyHolder) holder).bind(keys.get(position));
      }
    }

    // Shows at most six history keys
    @Override public int getItemCount() {
      return keys != null ? (keys.size() > 6 ? 6 : keys.size()) : 0;
    }

    public void setKeys(List<SearchKey> keys) {
      this.keys.clear();
      if (keys != null) {
        // Reverses the caller's list in place before copying it, so the grid shows keys in the
        // opposite order to SearchHelp.loadAll. With eight keys a to h and the six-row cap, the
        // grid shows h, g, f, e, d, c.
        Collections.reverse(keys);
        this.keys.addAll(keys);
      }
      notifyDataSetChanged();
    }
  }

  public void setSplitLines(int lines) {
    if (lineView != null) {
      // Sets opaque white as the light colour before the line count. The null check covers calls
      // made after the bindings were cleared.
      lineView.setLightColor(0xffffffff);
      lineView.setLines(lines);
    }
  }

  public void showSearchResultFragment(String key) {
    FragmentManager ft = getSupportFragmentManager();
    FragmentTransaction transaction = ft.beginTransaction();

    // An existing SearchFragment is updated and re-searched in place. The keyboard is hidden only
    // when a new fragment is added.
    Fragment fragment = ft.findFragmentByTag(SearchFragment.class.getName());
    if (fragment != null) {
      SearchFragment searchFragment = (SearchFragment) fragment;
      searchFragment.setKeyword(key);
      searchFragment.reSearch();
      return;
    }

    fragment = new SearchFragment();
    Bundle args = new Bundle();
    args.putString("key", key);
    fragment.setArguments(args);
    transaction.replace(R.id.content, fragment, SearchFragment.class.getName());
    transaction.commitAllowingStateLoss();
    hideKeyboard();
  }

  final void removeSearchFragments() {
    FragmentManager ft = getSupportFragmentManager();
    FragmentTransaction transaction = ft.beginTransaction();

    Fragment fragment = ft.findFragmentByTag(SearchFragment.class.getName());
    // Only one fragment is removed: the SearchFragment if present, otherwise the
    // SearchKeyFragment. The history refresh runs even when neither exists.
    if (fragment == null) fragment = ft.findFragmentByTag(SearchKeyFragment.class.getName());
    if (fragment != null) {
      transaction.remove(fragment);
      transaction.commit();
    }

    refreshHistory();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  private void hideKeyboard() {
    // peekDecorView returns null before the window's decor exists, and in that case there is no
    // keyboard to hide.
    View view = getWindow().peekDecorView();

    if (view != null) {
      InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
