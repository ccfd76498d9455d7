/*
 * Turns a live video lookup for a live holder into playback. A result with code 1 is wrapped into
 * a MovieResult that opens the full-screen player. Anything else shows a "视频解析失败" toast. The title
 * comes from the holder's bean and the play URL from the response. The fragment's loading
 * indicator is hidden in onError and onComplete, never in onNext.
 */
package com.base.movie.view.fragment;

import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.live.LiveVideo;
import com.base.movie.view.activity.MovieFullActivity;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveVideoObserver implements Observer<LiveVideo> {

    final LiveFragment.LiveAdapter.LiveHolder holder;

    LiveVideoObserver(LiveFragment.LiveAdapter.LiveHolder holder){
        this.holder = holder;
    }

    @Override
    public void onNext(LiveVideo liveVideo) {
        handleVideoResult(liveVideo);
    }

    @Override
    public void onError(Throwable e) {
        // Hidden before the attached check, so the indicator goes away even if the fragment has
        // been removed.
        holder.adapter.fragment.hideLoading();
        if (!holder.adapter.fragment.isAdded()){
            return;
        }
        if (holder.adapter.fragment.activity!=null){
            // The toast is posted to the UI thread and checks again that the activity exists and
            // is not finishing, because that can change before the posted block runs.
            holder.adapter.fragment.activity.runOnUiThread(()->{
                if (holder.adapter.fragment.getActivity() == null
                        || holder.adapter.fragment.getActivity().isFinishing()){
                    return;
                }
                ToastUtils.showToast(holder.adapter.fragment.getActivity(), "视频解析失败");
            });
        }

    }

    @Override
    public void onComplete() {
        // Loading is hidden on completion and on error.
        holder.adapter.fragment.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleVideoResult(LiveVideo video){
        // A detached fragment drops the result: there is no player launch and no toast.
        if (!holder.adapter.fragment.isAdded()){
            return;
        }
        // A null result and any code other than 1 share the failure path.
        if (video !=null && video.getCode()==1){
            MovieResult movieResult =new MovieResult();
            MovieResult.MsgInfo msgInfo= new MovieResult.MsgInfo();
            // Fixed source and type labels mark the message as coming from the live screen.
            msgInfo.setFrom("直播");
            msgInfo.setType("电影");
            msgInfo.setTitle(holder.bean.getTitle());
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(video.getPlayurl());
            // The play URL goes only into the HD slot of the message.
            msgInfo.setHD(movieInfo);
            movieResult.setMsg(msgInfo);
            MovieFullActivity.start(holder.adapter.fragment.activity, movieResult);
        }else {
            if (holder.adapter.fragment.activity!=null){
                holder.adapter.fragment.activity.runOnUiThread(()->{
                    if (holder.adapter.fragment.getActivity() == null
                            || holder.adapter.fragment.getActivity().isFinishing()){
                        return;
                    }
                    ToastUtils.showToast(holder.adapter.fragment.getActivity(), "视频解析失败");
                });
            }
        }

    }


}
