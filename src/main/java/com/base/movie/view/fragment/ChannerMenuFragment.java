/*
 * Shows a menu of channels as a three-column grid. The list is fetched through ChannelDataSource
 * on an IO thread and delivered on the main thread to ChannelResultObserver. Tapping an item
 * removes this fragment by its class-name tag, then opens an activity, calls into MainActivity, or
 * stores a tab index. A stored index is applied in onDestroy, once the removal has run, by
 * selecting that page in the HomeDataFragment held as MainActivity's fragment 0, so the host must
 * be MainActivity.
 */
package com.base.movie.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.channel.CBean;
import com.base.movie.view.activity.ChannelDataSource;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.ManMovieActivity;
import com.base.movie.view.activity.RoundedTransform;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.SortListActivity;
import com.base.movie.view.activity.TVActivity;
import com.base.movie.view.activity.VipActivity;
import com.base.movie.view.activity.ZhuanTiActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.tencent.stat.StatService;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChannerMenuFragment extends Fragment
{
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    MenuAdapter adapter;
    /**
     * Coordinates read from the arguments in onCreate; Bundle.getFloat gives 0 when a key is
     * absent.
     */
    float startX;
    float startY;

    /**
     * Set by jump_cid and jump_web taps and read in onDestroy; targetTab stays -1 until a tap sets
     * it, which onDestroy treats as nothing to switch.
     */
    private boolean needSwitchTab = false;
    private int targetTab = -1;

    private ChannelDataSource presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            startX = getArguments().getFloat("startX");
            startY = getArguments().getFloat("startY");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fg_main_channel_layout, container, false);
        ButterKnife.bind(this, view);

        // Registers ChannelMenuRevealListener with this fragment and its root view, to run on the
        // view tree's global layout passes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ChannelMenuRevealListener(this, view));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records a custom analytics event each time the menu view is created.
        StatService.trackCustomEvent(getContext(), "rec_channel_menu");

        mRecycle.setItemAnimator(new DefaultItemAnimator());
        // Three columns, vertical scrolling, not reversed.
        mRecycle.setLayoutManager(new GridLayoutManager(view.getContext(), 3, GridLayoutManager.VERTICAL, false));
        mRecycle.addItemDecoration(new ChannelMenuItemDecoration(this));

        adapter = new MenuAdapter();
        mRecycle.setAdapter(adapter);

        loadChannels();
    }

    @OnClick(R.id.back_iv)
    void onBack(View view) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class MenuAdapter extends RecyclerView.Adapter {

        private List<CBean> items = new ArrayList<>();
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_main_item_channel, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder this adapter creates is a MenuHolder; the check is there because the
            // adapter uses the raw ViewHolder type.
            if (holder instanceof MenuHolder) {
                ((MenuHolder) holder).bindData(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the list and treats null as empty, then reports the new items as inserted from
         * position 0; for example, 9 channels give notifyItemRangeInserted(0, 9).
         */
        public void setData(List<CBean> datas) {
            items.clear();
            if (datas!=null) {
                items.addAll(datas);
            }
            notifyItemRangeInserted(0, items.size());
        }

        class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            CBean channel;
            @BindView(R.id.icon)
            ImageView mIcon;
            @BindView(R.id.title)
            TextView mTitle;
            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The holder handles its own item clicks, using whichever channel bindData last
                // stored.
                itemView.setOnClickListener(MenuHolder.this);
            }

            public void bindData(CBean channel) {
                // A null channel leaves the previous title, icon and stored channel in place.
                if(channel == null) return;
                this.channel = channel;
                mTitle.setText(channel.getTitle());
                // Glide loads the channel image into the icon, transformed by RoundedTransform.
                Glide.with(itemView.getContext()).load(channel.getImg())
                        .bitmapTransform(new Transformation[]{new RoundedTransform(itemView.getContext())}).into(mIcon);
            }

            @Override
            public void onClick(View v) {
                if(channel == null) return;

                String jump_type = channel.getType();
                // An empty or null type makes the tap do nothing, and the menu stays open.
                if (!TextUtils.isEmpty(jump_type)) {
                    // commitAllowingStateLoss only schedules the removal, so the fragment is still
                    // attached and getActivity is usable for the rest of this handler.
                    dismiss();

                    Intent intent = null;

                    // A type not listed below only closes the menu.
                    switch (jump_type) {
                        case "jump_nav":
                            // Codes 2 and 4 act on MainActivity directly and leave intent null,
                            // the other listed codes build an intent, and unknown codes do
                            // nothing.
                            switch (channel.getNav()) {
                                case "1":
                                    intent = new Intent(getActivity(), ZhuanTiActivity.class);
                                    break;
                                case "2":
                                    ((MainActivity) getActivity()).setCurrentTab(2);
                                    break;
                                case "3":
                                    intent = new Intent(getActivity(), SortListActivity.class);
                                    break;
                                case "4"://猜你喜欢
                                    // The stored count is reset to 0 before MainActivity is asked
                                    // to load guess-you-like again.
                                    AppContext.putInt("sp_key_guess_you_like_load_sum", 0);
                                    ((MainActivity) getActivity()).loadGuessYouLike();
                                    break;
                                case "5":
                                    intent = new Intent(getActivity(), VipActivity.class);
                                    break;
                                case "6":
                                    intent = new Intent(getActivity(), TVActivity.class);
                                    break;
                                default:
                                    break;
                            }

                            // Only codes that built an intent start an activity here, through this
                            // fragment's startActivity.
                            if (intent!=null)
                                startActivity(intent);

                            break;
                        case "jump_cid":
                            // The tab is not switched now; onDestroy applies it after the removal
                            // destroys this fragment.
                            needSwitchTab = true;
                            targetTab = channel.getTabindex();
                            break;
                        case "jump_col":
                            // The column key and title are passed as extras named col and title.
                            intent = new Intent(getActivity(), ManMovieActivity.class);
                            intent.putExtra("col", channel.getCol());
                            intent.putExtra("title", channel.getTitle());
                            getActivity().startActivity(intent);
                            break;
                        case "jump_web":
                            // Uses the same deferred tab switch as jump_cid.
                            needSwitchTab = true;
                            targetTab = channel.getTabindex();
                            break;
                    }
                }
            }
        }
    }

    private void loadChannels() {
        // ServiceFactory creates a new data source on each load.
        presenter = ServiceFactory.create(ChannelDataSource.class);
        // AutoDispose ties the subscription to this fragment's lifecycle, so it is disposed when
        // that scope ends and the observer is not called on a torn-down fragment.
        presenter.fetchChannelList(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ChannelResultObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Example: tapping a jump_cid item with tab index 3 sets targetTab to 3, and destruction
        // selects page 3 in HomeDataFragment; the flag is cleared first so the switch is applied
        // once.
        if(needSwitchTab && targetTab>=0){
            needSwitchTab = false;
            // The stored tab is dropped unless MainActivity's fragment 0 is a HomeDataFragment.
            Fragment fragment = ((MainActivity) getActivity()).getFragment(0);
            if(fragment != null && (fragment instanceof HomeDataFragment)) {
                ((HomeDataFragment)fragment).selectPage(targetTab);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void dismiss() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Only an instance added under the class-name tag is removed; if none is found, nothing is
        // committed and the menu stays.
        Fragment old = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (old != null) {
            transaction.remove(old);
            // Commits even after the activity has saved its state, instead of throwing.
            transaction.commitAllowingStateLoss();
        }
    }
}
