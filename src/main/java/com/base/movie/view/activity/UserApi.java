package com.base.movie.view.activity;

import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.CollectListResult;
import com.base.movie.net.bean.SampleResult;
import com.base.movie.net.bean.UserResult;

import java.util.List;

import io.reactivex.Observable;

public interface UserApi {

    /**
     * get user info.
     * @param platform platform id.
     * @param uid user id.
     * @param name user's name.
     * @param headUrl headimg url
     */
    Observable<UserResult> getUser(int platform, String uid, String name, String headUrl);

    /**
     * add a collect.
     * @param collectInfo Collect's info.
     */
    Observable<SampleResult> addCollect(CollectInfo collectInfo);

    /**
     * get the collect list.
     * @param user user id.
     */
    Observable<CollectListResult> getCollectList(String user);

    /**
     * Removes several collects for one user in a single request. It takes a whole list, where
     * addCollect takes one item.
     */
    Observable<SampleResult> removeCollects(String user, List<Integer> collectList);
}
