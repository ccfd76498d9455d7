/*
 * Full-screen playback screen: start() passes a MovieResult in the intent, and initView() reads it
 * back, sets up the QyVideoView, starts playback and, except for live sources, requests the detail
 * from MovieApi. readIntent() must run before initVideoView() and tryPlay(), because videoFrom and
 * movieResult are only filled in there. A locally stored HVideoBean supplies the saved episode
 * index and position for resuming. collect() adds or removes the favourite remotely, and finish()
 * saves the playback record before closing.
 */
package com.base.movie.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;

import com.base.movie.R;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.media.QyVideoView;
import com.base.movie.media.error.VideoException;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.SampleResult;
import com.base.movie.net.bean.SubVBean;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏播放界面
 */
public class MovieFullActivity extends BaseActivity {

    @BindView(R.id.vv_full_player)
    QyVideoView mVideoView;

    String videoId;       //视频id
    MovieResult.MsgInfo msgInfo;

    private MovieResult movieResult;   //详情
    private HVideoBean localVideo;     // 本地存储的数据
    private String videoFrom;          // 视频来源
    private String videoIndex;         // 电影index
    /**
     * Stays -1 when no local record was found for this video.
     */
    private int savedIndex = -1;             // 保存到数据库的 index


    /**
     * Does nothing on a null result; otherwise it launches for a result with request code 12031,
     * putting the result under the "video" key that readIntent() reads back.
     */
    public static void start(Activity act, MovieResult result) {
        if (result == null) return;

        Intent intent = new Intent(act, MovieFullActivity.class);
        intent.putExtra("video", result);
        act.startActivityForResult(intent, 12031);
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        readIntent();
        initVideoView();

        // When no quality has a playable URL, a toast is shown and a PARSE_ERROR is reported to
        // the player.
        if (!tryPlay()) {
            ToastUtils.showAppToast("播放错误");
            mVideoView.reportError(new VideoException(VideoException.PARSE_ERROR, "没有对应播放数据"));
        }

        // Live sources skip the detail request, and loadDetail() itself also returns early when no
        // MsgInfo was read.
        if (!"直播".equals(videoFrom)) loadDetail();

    }


    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            movieResult = (MovieResult) intent.getSerializableExtra("video");
        }

        // 读取传入的视频数据
        if (movieResult != null && movieResult.getMsg() != null) {
            videoFrom = movieResult.getMsg().getFrom();
            videoId = movieResult.getMsg().getId();
            videoIndex = movieResult.getMsg().getIndex();
            msgInfo = movieResult.getMsg();
        }

        // 获得保存的数据
        if (movieResult != null && movieResult.getMsg() != null) {
            // Looks up the stored record by id; when one exists, its index string becomes
            // savedIndex for the resume check in tryPlay().
            localVideo = HVideoHelp.HELP.loadOneId(String.valueOf(movieResult.getMsg().getId()));
        }
        if (localVideo != null) {
            savedIndex = Integer.valueOf(localVideo.getIndex());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full;
    }


    private MovieApi movieApi;

    /**
     * 初始化播放
     */
    private void initVideoView() {

        // 初始化播放器
        mVideoView.checkVolume(this);

        // The source type is set before initPlayer() is called: live sources get 592, every other
        // source gets 723.
        if ("直播".equals(videoFrom)) {
            mVideoView.setVideoFromType(592);
        } else
            mVideoView.setVideoFromType(723);

        mVideoView.setIfCurrentIsFullscreen(true);
        mVideoView.initPlayer(this, false);

        // Registered as a lifecycle observer so the view receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(mVideoView);

        mVideoView.setVideoAllCallBack(new MovieFullPlayListener(this));
        mVideoView.setQyVideoListener(new FullVideoViewListener(this));
    }


    private void loadDetail() {

        if (msgInfo == null) return;

        // The response is handled on the main thread by PlayResultObserver2, and AutoDispose ends
        // the subscription when this activity's lifecycle scope ends.
        movieApi = ServiceFactory.create(MovieApi.class);
        movieApi.getVideoPlay(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(
                        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new PlayResultObserver2(this));
    }



    /**
     * 播放数据
     */
    private boolean tryPlay() {
        if (null == movieResult || null == movieResult.getMsg()) {
            return false;
        }

        MovieResult.MsgInfo msg = movieResult.getMsg();

        mVideoView.setMovieData(movieResult);


        if (msg != null) {
            // The stored position is copied into lastDuration only when the saved episode index
            // equals the view's current episodeIndex. For example, saved index 3 with current
            // episode 3 resumes, while current episode 4 keeps its own lastDuration.
            if (savedIndex == mVideoView.episodeIndex) {
                msg.setLastDuration((int) localVideo.getP_index());
            }

            // Qualities are checked in the order HD, SD, SuperHD. The first with a non-empty URL
            // starts playback of the whole movieResult and returns true; if none has one, the
            // method returns false.
            if (null != msg.getHD() && !StringUtils.isEmpty(msg.getHD().getUrl())) {
                mVideoView.startPlayback(movieResult);
                return true;
            }
            if (null != msg.getSD() && !StringUtils.isEmpty(msg.getSD().getUrl())) {
                mVideoView.startPlayback(movieResult);
                return true;
            }
            if (null != msg.getSuperHD() && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                mVideoView.startPlayback(movieResult);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so its callbacks for shares started here are
        // delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    // 收藏
    public void collect() {
        StatService.trackCustomEvent(this, "video_menu_full_btn");

        // When the helper reports the id as existing, the favourite is removed for the current
        // user's uid; otherwise it is added. Both calls deliver on the main thread and are bound
        // to the lifecycle.
        if (HVideoHelp.HELP.isExist(videoId)) {
            List<Integer> list = new ArrayList<>();
            list.add(Integer.valueOf(videoId));
            ServiceFactory.create(UserApi.class)
                    .removeCollects(UserAccountManager.getInstance().getCurrentUser().uid, list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(this.<SampleResult>bindLifecycle())
                    .subscribe(new DeleteSubjectObserver(this));

        } else {

            if (msgInfo != null) {
                String video_type = msgInfo.getVideo_type();
                SubVBean bean = new SubVBean();
                bean.setV_id(msgInfo.getId() + "");
                bean.setV_img(msgInfo.getPic());
                // Gives type 1 for an empty video_type or "电影", and 2 for any other value. For
                // example, an empty string gives 1.
                bean.setType(TextUtils.isEmpty(video_type) ? 1 : !"电影".equals(video_type) ? 2 : 1);
                bean.setV_title(msgInfo.getTitle());
                bean.setV_index(msgInfo.getIndex() + "");
                bean.setTime(System.currentTimeMillis());

                VideoCategoryManager.getInstance().onEvent(Integer.valueOf(msgInfo.getId()), msgInfo.getQkid(), msgInfo.getTitle(), VideoCategoryManager.getCategoryId(msgInfo.getType()));

                CollectInfo video = new CollectInfo();
                video.setImg(msgInfo.getPic());
                video.setIndex(String.valueOf(msgInfo.getIndex()));
                video.setVideo_id(String.valueOf(msgInfo.getId()));
                video.setTitle(msgInfo.getTitle());
                // The SubVBean built above is handed to AddSubjectObserver together with the add
                // result.
                ServiceFactory.create(UserApi.class)
                        .addCollect(video)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(this.<SampleResult>bindLifecycle())
                        .subscribe(new AddSubjectObserver(this, bean));
            }
        }
    }


    @Override
    public void finish() {
        // Saves the playback record before super.finish() so it is written while the view is still
        // set up.
        mVideoView.saveRecord(true, true);
        super.finish();
    }

}
