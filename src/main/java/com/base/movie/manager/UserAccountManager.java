/*
 * Singleton for login state. loginAndSync wraps the UMShareAPI platform-info call in an Observable
 * through ShareAuthListener. It then calls UserApi.getUser on the io scheduler with type, uid,
 * name and icon url. Local state is three preference strings, icon, name and uid, written by
 * saveUser and reread on each getCurrentUser call. An empty uid means logged out. logout writes an
 * empty user and calls HVideoHelp.deleteSjAll.
 */
package com.base.movie.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.base.movie.AppContext;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.UMUserInfo;
import com.base.movie.net.bean.UserInfo;
import com.base.movie.net.bean.UserResult;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.UserApi;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserAccountManager {
    private static volatile UserAccountManager instance;

    /**
     * Keys read from the platform info map in buildUmUserInfo.
     */
    String openIdKey = "openid";
    String uidKey = "uid";//用户id
    String nameKey = "name";//用户名
    String genderKey = "gender";//用户性别
    String iconUrlKey = "iconurl";//用户头像
    String unionIdKey = "unionid";//联合id
    String accessTokenKey = "access_token";//授权token
    String accessSecretKey = "access_secret";//授权secret

    /**
     * Platform codes sent to the server as the type field.
     */
    int qqType = 1;//qq
    int wechatType = 2;//微信
    int sinaType = 3;//新浪

    /**
     * One cached object, refreshed on each getCurrentUser call, so holders of it see later
     * changes.
     */
    UserInfo userInfo;

    public Observable<UserResult> loginAndSync(SHARE_MEDIA platform, final Activity activity) {
        return fetchPlatformInfo(platform, activity)
                .observeOn(Schedulers.io())
                .flatMap(info -> {
                    // Runs only after platform info is emitted. The observeOn before it puts the
                    // server call's setup on the io scheduler.
                    return ServiceFactory.create(UserApi.class).getUser(info.type, info.uid, info.name, info.iconurl);
                });
    }

    public void logout() {
        saveUser(new UserInfo(null, null, null));
        HVideoHelp.HELP.deleteSjAll();
    }

    /**
     * 读取当前用户信息
     */
    public UserInfo getCurrentUser() {
        // Rereads the preferences each time, so saveUser changes show up. It returns null for an
        // empty uid, though the cached object still holds the re-read values.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        userInfo.avatar = AppContext.getString2("sp_key_user_icon", "");
        userInfo.nickname = AppContext.getString2("sp_key_user_name", "");
        userInfo.uid = AppContext.getString2("sp_key_user_uid", "");

        if (TextUtils.isEmpty(userInfo.uid)) {
            return null;
        }
        return userInfo;
    }

    public boolean isLoggedIn() {
        return getCurrentUser() != null && !TextUtils.isEmpty(userInfo.uid);
    }

    public static UserAccountManager getInstance() {
        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by another thread.
        if (instance == null) {
            synchronized (UserAccountManager.class) {
                if (instance == null) {
                    instance = new UserAccountManager();
                }
            }
        }
        return instance;
    }

    private UserAccountManager() {

    }

    /**
     * 保存用户信息到本地.
     */
    public void saveUser(UserInfo userInfo) {
        AppContext.putString("sp_key_user_icon", userInfo.avatar);
        AppContext.putString("sp_key_user_name", userInfo.nickname);
        AppContext.putString("sp_key_user_uid", userInfo.uid);
    }

    /**
     * 获取用户信息
     */
    public Observable<UMUserInfo> fetchPlatformInfo(final SHARE_MEDIA platform, final Activity activity) {
        // Nothing runs until subscription, and each subscription starts a new getPlatformInfo
        // call. The emitter goes to ShareAuthListener, which emits the result.
        return Observable.create((ObservableOnSubscribe<UMUserInfo>) emitter -> {
            UMShareAPI api = UMShareAPI.get(activity);
            api.getPlatformInfo(activity, platform, new ShareAuthListener(UserAccountManager.this, emitter));
        });
    }

    /**
     * 构建成需要的结构
     */
    UMUserInfo buildUmUserInfo(SHARE_MEDIA media, Map<String, String> map) {
        // Returns null for null inputs and copies only keys present in the map. A platform other
        // than QQ, WEIXIN or SINA leaves type at its default. For example, a QQ map with openid
        // and name gives type 1 with those two fields set.
        if (media == null || map == null) return null;

        UMUserInfo userInfo = new UMUserInfo();
        if (map.containsKey(openIdKey)) {
            userInfo.openid = map.get(openIdKey);
        }

        if (map.containsKey(nameKey)) {
            userInfo.name = map.get(nameKey);
        }

        if (map.containsKey(genderKey)) {
            userInfo.gender = map.get(genderKey);
        }

        if (map.containsKey(iconUrlKey)) {
            userInfo.iconurl = map.get(iconUrlKey);
        }

        if (map.containsKey(uidKey)) {
            userInfo.uid = map.get(uidKey);
        }

        if (map.containsKey(unionIdKey)) {
            userInfo.unionid = map.get(unionIdKey);
        }

        if (map.containsKey(accessTokenKey)) {
            userInfo.access_token = map.get(accessTokenKey);
        }

        if (map.containsKey(accessSecretKey)) {
            userInfo.access_secret = map.get(accessSecretKey);
        }

        switch (media) {
            case QQ:
                userInfo.type = qqType;
                break;
            case WEIXIN:
                userInfo.type = wechatType;
                break;
            case SINA:
                userInfo.type = sinaType;
                break;
        }
        return userInfo;
    }
}
