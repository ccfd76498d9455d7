/*
 * Carries a single boolean, isBackstage, which is set through the constructor or the setter.
 */
package com.base.movie.net.bean.event;

/*
    通知响应活动周期的变化
 */

public class ActivityLifecycleEvent {
    private boolean isBackstage;
    public boolean isBackstage() {
        return isBackstage;
    }
    public void setBackstage(boolean backstage) {
        isBackstage = backstage;
    }
    public ActivityLifecycleEvent(boolean isBackstage) {
        this.isBackstage = isBackstage;
    }
    /**
     * Leaves isBackstage false until setBackstage is called.
     */
    public ActivityLifecycleEvent() {
    }
}
