/*
 * Screen that shows a single category of movies. It reads the column and the title from the
 * launching intent and reports a progress step for certain known titles. It then shows the title
 * in the toolbar and places a HomePagerFragment built from the column in the container. A custom
 * analytics event named after the column is logged on every creation. The toolbar arrow acts as
 * the system back button.
 */
package com.base.movie.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.view.fragment.HomePagerFragment;
import com.tencent.stat.StatService;

public class ManMovieActivity extends AppCompatActivity {
    @BindView(R.id.tv_web_title)
    TextView mTitleView;
    private String column;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_movie_layout);
        ButterKnife.bind(this);

        // column and title are read only when the "col" extra exists. Without it, both stay null.
        if (getIntent().hasExtra("col")) {
            column = getIntent().getStringExtra("col");
            title = getIntent().getStringExtra("title");
        }
        // The isEmpty guard also prevents a null title from reaching the switch, where it would
        // throw a NullPointerException.
        if (!TextUtils.isEmpty(title)) {
            switch (title) {
                case "男人影院": {
                    VideoCategoryManager.getInstance().onProgress(5);
                }
                break;
                case "热门网剧": {
                    VideoCategoryManager.getInstance().onProgress(6);
                }
                break;
                case "欧美大片": {
                    VideoCategoryManager.getInstance().onProgress(8);
                }
                break;
                case "高清影院": {
                    VideoCategoryManager.getInstance().onProgress(11);
                }
                break;
                // Titles not listed here report no progress.
                default:
                    break;
            }
        }
        // If no title was supplied, the app's main name is used in its place.
        mTitleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_main_name) : title);
        // After recreation the fragment manager restores the fragment it already holds. Adding it
        // only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            HomePagerFragment pagerFragment = HomePagerFragment.newInstanceWithSjType(0, "", "", "",column, "男人影院");
            fragmentTransaction.add(R.id.man_movie_layout,pagerFragment);
            // commitAllowingStateLoss does not throw if the state has already been saved, and in
            // that case the add may be lost.
            fragmentTransaction.commitAllowingStateLoss();
        }
        // The event name joins "rec_movie_" and the column. For example, col "12" produces
        // "rec_movie_12", and a missing column produces "rec_movie_null".
        StatService.trackCustomEvent(this,"rec_movie_"+column);
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View view){
        onBackPressed();
    }

}
