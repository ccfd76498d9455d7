/*
 * Carries a fuid string, a follow flag and an activity string, all set by the single constructor
 * and replaceable through setters.
 */
package com.base.movie.net.bean.event;

/*
    个人中心关注状态改变
 */

public class MineAttentionEvent {
    private String fuid;
    private boolean isFollow;
    private String mActivity;
    /**
     * Returns the value from the constructor's third argument or from setActivity; the getter and
     * setter names do not match each other.
     */
    public String getmActivity() {
        return mActivity;
    }
    public MineAttentionEvent(String fuid, boolean isFollow, String ac) {
        this.fuid = fuid;
        this.isFollow = isFollow;
        this.mActivity = ac;
    }
    public void setActivity(String mActivity) {
        this.mActivity = mActivity;
    }
    public boolean isFollow() {
        return isFollow;
    }
    public void setFollow(boolean follow) {
        isFollow = follow;
    }
    public String getFuid() {
        return fuid;
    }
    public void setFuid(String fuid) {
        this.fuid = fuid;
    }
}
