/*
 * Shows a list of suggested keywords for a search key and lets the user pick one. The key arrives
 * either as the "key" argument, which is searched once the list is set up, or later through
 * setSearchKey. Each search runs the search API call on the io scheduler and hands the result to a
 * SearchKeyObserver on the main thread. The inner adapter keeps its own copy of the keyword list.
 * A tap on a row passes the keyword to SearchHelp.HELP and asks the hosting search activity to
 * show results for it.
 */
package com.base.movie.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.movie.R;
import com.base.movie.db.help.SearchHelp;
import com.base.movie.view.activity.DividerItemDecoration;
import com.base.movie.view.activity.SearchActivity;
import com.base.movie.view.activity.SearchApi;
import com.base.movie.view.activity.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyFragment extends Fragment {

    String searchKey;

    private RecyclerView recyclerView;

    KeyAdapter adapter;

    private SearchApi searchService;

    TextView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchKey = getArguments().getString("key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built in code from the container's context rather than inflated, so this
        // fragment expects to be attached to a parent container; the empty-state text is stacked
        // over the list and starts invisible.
        FrameLayout layout = new FrameLayout(container.getContext());
        recyclerView = new RecyclerView(container.getContext());
        emptyView = new TextView(container.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(16f);
        emptyView.setText("没有搜索到影片");
        emptyView.setVisibility(View.INVISIBLE);
        recyclerView.setBackgroundColor(Color.WHITE);
        layout.addView(recyclerView);
        layout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(view.getContext(), 1);
        decoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        recyclerView.addItemDecoration(decoration);
        adapter = new KeyAdapter();
        recyclerView.setAdapter(adapter);
        // A key supplied in the arguments is searched only here, after the adapter exists.
        if (!TextUtils.isEmpty(searchKey)) {
            search(searchKey);
        }
    }

    /**
     * Stores the key and searches for it; an empty or null key clears the list instead, but only
     * once onViewCreated has created the adapter.
     */
    public void setSearchKey(String key) {
        this.searchKey = key;
        if (!TextUtils.isEmpty(key)) {
            search(key);
        }else if(adapter!=null){
            adapter.setKeys(null);
        }
    }

    private void search(String key) {
        // Each search builds a new API instance, and AutoDispose disposes the subscription when
        // this fragment reaches the matching lifecycle end event.
        searchService = ServiceFactory.create(SearchApi.class);
        searchService.getSearchKeys(getContext(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new SearchKeyObserver(this, key));
    }

    class KeyAdapter extends RecyclerView.Adapter {

        /**
         * Never null, because setKeys clears and refills this list instead of replacing it.
         */
        private List<String> keys = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((KeyHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public KeyHolder createHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.ic_search_key_layout, parent, false);
            return new KeyHolder(itemView);
        }

        public void bindHolder(KeyHolder holder, int position) {
            holder.bindKeyword(keys.get(position));
        }


        @Override
        public int getItemCount() {
            return keys != null ? keys.size() : 0;
        }

        /**
         * Copies the given entries, so later changes to the caller's list do not appear here; null
         * leaves the list empty, and the whole list is redrawn.
         */
        public void setKeys(List<String> key) {
            keys.clear();
            if (key != null) {
                keys.addAll(key);
            }
            notifyDataSetChanged();
        }

        class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.title)
            TextView mTitle;
            String keyword;

            public KeyHolder(View itemView) {
                super(itemView);
                // Fills mTitle through the generated binding class, which has to happen before the
                // listener is attached below.
                butterknife.ButterKnife.bind(this, itemView);
                mTitle.setOnClickListener(this);
            }

            public void bindKeyword(String str) {
                // An empty string clears the keyword as well as the text, so a tap on this row
                // does nothing.
                if (TextUtils.isEmpty(str)) {
                    keyword = null;
                    mTitle.setText("");
                    return;
                }
                keyword = str;
                mTitle.setText(str);
            }

            @Override
            public void onClick(View view) {
                // Ignores taps on a holder that is not currently bound to a non-empty keyword.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // The keyword is passed to SearchHelp.HELP before the results page opens; the cast
                // fails with ClassCastException unless the hosting activity is a SearchActivity.
                SearchHelp.HELP.add(keyword);
                ((SearchActivity) getActivity()).showSearchResultFragment(keyword);
            }

        }

    }

}
