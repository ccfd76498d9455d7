package com.base.movie.net.bean;

import java.util.List;

/**
 * A signed-in user, and the watch list the server keeps for them (video_record).
 */
public class UserInfo {
    public String avatar;
    public String nickname;
    public String uid;
    public List<CollectInfo> video_record;

    public UserInfo() {
    }

    public UserInfo(String avatar, String nickname, String uid) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.uid = uid;
    }
}
