/*
 * Shows the activity_sort layout and calls VideoCategoryManager's onProgress with 9 when the view
 * is initialised. The activity does not use EventBus.
 */
package com.base.movie.view.activity;

import com.base.movie.R;
import com.base.movie.manager.VideoCategoryManager;

public class SortListActivity extends BaseActivity {

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    protected void initView() {
        VideoCategoryManager.getInstance().onProgress(9);
    }

}
