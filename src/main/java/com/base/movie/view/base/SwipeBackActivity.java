/*
 * Activity base that adds swipe-to-go-back behavior through SwipeBackActivityHelper, creating the
 * helper before the superclass onCreate and finishing its setup in onPostCreate. findViewById
 * falls back to the helper when the activity's own hierarchy has no view with that id. The null
 * check covers calls made before onCreate assigns the helper.
 */
package com.base.movie.view.base;

import android.os.Bundle;
import android.view.View;

import com.base.movie.view.activity.BaseActivity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class SwipeBackActivity extends BaseActivity {

    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null)
            return swipeBackHelper.findViewById(id);
        return v;
    }
}
