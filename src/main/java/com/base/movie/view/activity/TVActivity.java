/*
 * Hosts a LiveFragment in the man_movie_layout container with the shared toolbar hidden, and
 * reports a custom statistics event each time the activity is created. Views are bound by
 * ButterKnife right after the content view is set.
 */
package com.base.movie.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;
import com.base.movie.view.fragment.LiveFragment;
import com.tencent.stat.StatService;

public class TVActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_layout)
    RelativeLayout layout_2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.man_movie_layout);

        ButterKnife.bind(this);
        layout_2.setVisibility(View.GONE);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing LiveFragment, and adding another would put two in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LiveFragment fragment = new LiveFragment();
            transaction.add(R.id.man_movie_layout, fragment);
            transaction.commitAllowingStateLoss();
        }

        StatService.trackCustomEvent(this, "rec_fls_viable");
    }
}
