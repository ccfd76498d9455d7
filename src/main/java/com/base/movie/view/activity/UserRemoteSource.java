package com.base.movie.view.activity;

import android.os.Build;
import android.text.TextUtils;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.CollectListResult;
import com.base.movie.net.bean.SampleResult;
import com.base.movie.net.bean.UserResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * UserApi on the UserApi2 endpoints, signed like the other sources. addCollect sends the signed-in
 * user's uid; removeCollects sends the ids joined with commas.
 */
public class UserRemoteSource extends BaseRemoteSource implements UserApi {
    private UserApi2 userApi;

    public UserRemoteSource() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        userApi = retrofit.create(UserApi2.class);
    }

    @Override
    public Observable<UserResult> getUser(int platform, String uid, String name, String headUrl) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(userApi.getUser("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp),
                platform, uid, name, headUrl)
                .map(content -> GsonUtils.fromJson(content, UserResult.class)),
                () -> new UserRemoteSource().getUser(platform, uid, name, headUrl));
    }

    @Override
    public Observable<SampleResult> addCollect(CollectInfo collectInfo) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(userApi.addCollect("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp),
                UserAccountManager.getInstance().getCurrentUser().uid, collectInfo.getVideo_id(),
                collectInfo.getTitle(), collectInfo.getSub_title(), collectInfo.getImg(), collectInfo.getIndex())
                .map(content -> GsonUtils.fromJson(content, SampleResult.class)),
                () -> new UserRemoteSource().addCollect(collectInfo));
    }

    @Override
    public Observable<CollectListResult> getCollectList(String user) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(userApi.getCollectList("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp), user)
                .map(content -> GsonUtils.fromJson(content, CollectListResult.class)),
                () -> new UserRemoteSource().getCollectList(user));
    }

    @Override
    public Observable<SampleResult> removeCollects(String user, List<Integer> collectList) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(userApi.removeCollects("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp),
                user, TextUtils.join(",", collectList))
                .map(content -> GsonUtils.fromJson(content, SampleResult.class)),
                () -> new UserRemoteSource().removeCollects(user, collectList));
    }
}
