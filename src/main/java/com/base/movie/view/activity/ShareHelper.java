/*
 * Singleton that drives sharing through the share SDK's ShareAction. showPopupWithCallback and
 * showPopup record a shareType, and the first also records a callback, on the shared instance
 * before opening a SharePopupWindow. shareApp builds a web link from AppContext's ShareInfo or
 * from built-in fallbacks, and attaches an AdSkipShareListener that snapshots the stored callback
 * and reads shareType when the result arrives. shareVideo instead takes its callback directly and
 * appends a signed query built by buildVideoShareUrl. releaseOnDestroy clears the stored callback
 * and popup when the activity that set them is destroyed.
 */
package com.base.movie.view.activity;

import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.ShareInfo;
import com.base.movie.view.widget.pop.SharePopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

/*
 * Shared SDK封装
 */

public class ShareHelper {

    /**
     * Holds the popup from the most recent showPopupWithCallback; releaseOnDestroy clears it only
     * while it is still that same instance.
     */
    SharePopupWindow popupWindow;
    /**
     * Holds the type from the most recent showPopup or showPopupWithCallback; AdSkipShareListener
     * reads it at result time to pick its toast.
     */
    int shareType;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen only once, even across threads.
     */
    static class InstanceHolder {
        static ShareHelper instance = new ShareHelper();
    }


    public static ShareHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Stored by showPopupWithCallback and handed to each AdSkipShareListener that shareApp
     * creates; it may be null.
     */
    ShareCallback callback;


    public interface ShareCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Listener for shareVideo. It holds the activity weakly so a pending share does not keep it
     * alive, and ToastUtils.showToast skips the toast once the activity has been collected.
     */
    private static class ShareResultListener implements UMShareListener {
        private WeakReference<Activity> activity;
        private ShareCallback callback;

        private ShareResultListener(Activity activity, ShareCallback callback) {
            super();
            this.activity = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favourites save only shows its toast here and does not report success to the
            // callback.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                ToastUtils.showToast(activity.get(), "收藏成功啦");
            } else {
                callback.onSuccess();
                ToastUtils.showToast(activity.get(), "分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            callback.onFailure();
            ToastUtils.showToast(activity.get(), " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            callback.onFailure();
            ToastUtils.showToast(activity.get(), " 取消分享");
        }
    }

    /**
     * Listener for shareApp; unlike ShareResultListener, its callback is set after construction
     * and may be null, so every use of it is guarded.
     */
    private static class AdSkipShareListener implements UMShareListener {
        private WeakReference<Activity> activity;
        ShareCallback callback;

        private AdSkipShareListener(Activity activity) {
            super();
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The callback hears success before the platform check, so a favourites save also
            // counts as success here.
            if (callback != null)
            {
                callback.onSuccess();
            }


            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                ToastUtils.showToast(activity.get(), "收藏成功啦");
            } else {
                // For ordinary shares, a true flag is saved under sp_key_jump_no_video_ad before
                // the toast is shown.
                AppContext.putBoolean("sp_key_jump_no_video_ad", true);

                String successReason;
                // shareType is read from the singleton when the result arrives, not when the share
                // began. Type 582 and any unknown type share one text, and type 23 gets the other.
                switch (getInstance().shareType)
                {
                    case 582:
                        successReason = "分享成功，下次看片免广告";
                        break;
                    case 23:
                        successReason = "分享成功，当次看片免广告";
                        break;
                    default:
                        successReason = "分享成功，下次看片免广告";
                        break;
                }

                ToastUtils.showToast(activity.get(), successReason);
            }
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            if (callback != null)
            {
                callback.onFailure();
            }
            ToastUtils.showToast(activity.get(), " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            if (callback != null)
            {
                callback.onFailure();
            }
            ToastUtils.showToast(activity.get(), " 取消分享");
        }

        public void setCallback2(ShareCallback callback) {
            this.callback = callback;
        }

    }


    /**
     * Shares the app page. The callback comes from the last showPopupWithCallback call, and stays
     * in place across later showPopup calls until the activity that stored it is destroyed.
     */
    public void shareApp(@NonNull Activity activity, @NonNull SHARE_MEDIA platform) {
        // Null arguments return quietly, and no callback is told; the annotations alone enforce
        // nothing at runtime.
        if (activity == null || platform == null) {
            return;
        }

        AdSkipShareListener listener = new AdSkipShareListener(activity);
        // The listener takes the callback held at this moment, so a later showPopupWithCallback
        // does not reach a share already in flight.
        listener.setCallback2(callback);
        ShareInfo shareInfo = AppContext.getInstance().getShareInfo();

        // With no server share info or an empty title, a fixed link to HostConfig.appUrl with the
        // launcher icon, app name and a built-in description is shared; otherwise the image, link,
        // title and subtitle all come from ShareInfo.
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getTitle())) {
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
            UMWeb web = new UMWeb(HostConfig.appUrl);

            web.setTitle(AppContext.getInstance().getString(R.string.app_main_name));//标题
            web.setDescription("手机在线看全网最新电影电视剧");//描述
            web.setThumb(image);

            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText("分享面板")
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        } else {
            UMImage image = new UMImage(activity, shareInfo.getImg());
            UMWeb web = new UMWeb(shareInfo.getUrl());

            web.setTitle(shareInfo.getTitle());//标题
            web.setDescription(shareInfo.getSub_title());//描述
            web.setThumb(image);

            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText("分享面板")
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        }
    }

    public void shareVideo(@NonNull Activity activity, @NonNull SHARE_MEDIA platform, MovieResult.MsgInfo msgInfo, ShareCallback callback) {
        if (activity == null || platform == null) {
            return;
        }

        // The callback passed here goes straight to the listener; the one stored on the singleton
        // is not used.
        ShareResultListener listener = new ShareResultListener(activity, callback);
        ShareInfo shareInfo = AppContext.getInstance().getShareInfo();

        // The fallback is the same generic app link as in shareApp and carries nothing from
        // msgInfo.
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getTitle())) {
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
            UMWeb web = new UMWeb(HostConfig.appUrl);

            web.setTitle(AppContext.getInstance().getString(R.string.app_main_name));//标题
            web.setDescription("手机在线看全网最新电影电视剧");//描述
            web.setThumb(image);

            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText("分享面板")
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        } else {
            UMImage image = new UMImage(activity, shareInfo.getImg());
            // buildVideoShareUrl's output starts with "id=" and has no leading separator, so
            // video_share_url is joined to it as is and has to supply any "?" or "&" itself.
            UMWeb web = new UMWeb(shareInfo.getVideo_share_url() + buildVideoShareUrl(msgInfo));
            Log.e("ShareHelper", "shareVideoType: mm" + shareInfo.getVideo_share_url() + buildVideoShareUrl(msgInfo));

            web.setTitle(msgInfo.getTitle() + "-" + activity.getString(R.string.app_main_name));//标题
            web.setDescription(activity.getString(R.string.app_main_name) + "海量影视免费看-" + msgInfo.getTitle() + "免费观看");//描述
            web.setThumb(image);

            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText("分享面板")
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        }
    }

    public String buildVideoShareUrl(MovieResult.MsgInfo msgInfo) {
        // The same seconds value goes into both the signed string and the query, so the two always
        // match.
        Long timestamp = DeviceUtils.getCurrentTimeSeconds();

        // The sign input is built from id, timestamp, index and a constant suffix in that order;
        // changing any part or the order changes the sign.
        String skey = msgInfo.getId() + timestamp + msgInfo.getIndex() + "SHARE_SIGN_SALT";

        String sign = Md5Utils.md5(skey);
        // A result looks like id=12&index=3&timestamp=1000&ip_operator=5002&sign=<hash>, where
        // 5002 appears when getInt2 returns the default it is given; the values are not
        // URL-encoded.
        String s =
                "id=" + msgInfo.getId() + "&index=" + msgInfo.getIndex() + "&timestamp=" + timestamp + "&ip_operator=" + AppContext.getInt2("sp_key_ip_typepro", 5002) +
                "&sign=" + sign;

        return s;
    }

    /**
     * The callback and shareType are stored before the finishing check, so they stay set even when
     * the activity is finishing and no popup is shown.
     */
    public void showPopupWithCallback(@NonNull BaseActivity activity, @NonNull View anchor, int shareType, ShareCallback callback) {
        if (activity == null) {
            return;
        }
        this.callback = callback;
        this.shareType = shareType;
        String title = null;
        // Type 23 gets the "usable this viewing" title, while 582 and any other value get "usable
        // next viewing", matching AdSkipShareListener's toasts.
        switch (shareType) {
            case 582:
                title = "下次观看可用";
                break;
            case 23:
                title = "当次观看可用";
                break;
            default:
                title = "下次观看可用";
                break;
        }

        // The popup goes into the field and, together with the callback, is registered for release
        // when this activity is destroyed.
        popupWindow = new SharePopupWindow(activity);
        popupWindow.onTitleChange(title);
        releaseOnDestroy(activity, callback, popupWindow);
        if (activity != null && !activity.isFinishing()) {
            popupWindow.showAtLocation(anchor);
        }

    }

    public void showPopup(@NonNull BaseActivity activity, @NonNull View anchor, int shareType) {
        if (activity == null) {
            return;
        }
        // Only shareType changes here; any callback left by showPopupWithCallback stays in place.
        this.shareType = shareType;
        String title = null;
        switch (shareType) {
            case 582:
                title = "下次观看可用";
                break;
            case 23:
                title = "当次观看可用";
                break;
            default:
                title = "下次观看可用";
                break;
        }

        // The popup is kept in a local variable, so the popupWindow field and the destroy cleanup
        // are left as they were.
        SharePopupWindow popupWindow = new SharePopupWindow(activity);
        popupWindow.onTitleChange(title);
        if (activity != null && !activity.isFinishing()) {
            popupWindow.showAtLocation(anchor);
        }

    }

    private void releaseOnDestroy(final Activity activity, final ShareCallback cb, final SharePopupWindow popup) {
        // Each call registers one application-wide lifecycle listener, which hears every activity
        // until it removes itself.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                // Unregistering first means each registration runs its cleanup only once.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // The identity checks stop a destroyed activity from clearing newer state: if
                // activity A stored cbA and activity B then stored cbB, A's destruction finds cbB
                // and leaves it.
                if (callback == cb) {
                    callback = null;
                }
                if (popupWindow == popup) {
                    popupWindow = null;
                }
            }
        });
    }

   
}
