/*
 * Keeps a shared static list of activities in the order they were added.
 */
package com.base.movie.manager;

import com.base.movie.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        // Removal matches by equals; removing an activity that is not in the list leaves the list
        // unchanged.
        activities.remove(activity);
    }

}
