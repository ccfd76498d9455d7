/*
 * Reacts to network-type changes reported by NetInfoModule for the player returned by getCurPlay.
 * A change from the stored mNetSate sets mNetChanged. If the network-error overlay is showing,
 * that change also hides the overlay and restarts playback for MOBILE or WIFI. A report of NONE
 * pauses playback and shows that overlay unless the source is local. The new state is stored last,
 * so the next call compares against it.
 */
package com.base.movie.media;

import android.view.View;

import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.media.VideoStateTopView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class NetChangeListener implements NetInfoModule.NetChangeListener {
        NetChangeListener(QyVideoView videoView) {
            this.videoView = videoView;
        }
        final QyVideoView videoView;
        @Override
        public void changed(String netSate) {
            if (!videoView.getCurPlay().mNetSate.equals(netSate)) {
                Debuger.printfError("******* change network state ******* " + netSate);
                videoView.getCurPlay().mNetChanged = true;
                if (videoView.getCurPlay().stateTopView.getViewStateType() == VideoStateTopView.VIEW_STATE_TAG_NET_ERROR) {
                    videoView.getCurPlay().stateTopView.setVisibility(View.GONE);
                    if ("MOBILE".equals(netSate)) {
                        ToastUtils.showAppToast("切换到流量，继续为您播放");
                        videoView.getCurPlay().startPlayLogic();
                    } else if ("WIFI".equals(netSate)) {
                        ToastUtils.showAppToast("切换到WIFI，继续为您播放");
                        videoView.getCurPlay().startPlayLogic();
                    }
                }
            }

            // Runs even when the state did not change, so repeated NONE reports pause again. For a
            // local source the state is only recorded and the method returns before pausing.
            if (netSate.equals("NONE")) {
                if("来源：本地".equals(videoView.sourceName)) {
                    videoView.getCurPlay().mNetSate = netSate;
                    return;
                }
                videoView.getCurPlay().onVideoPause();
                videoView.getCurPlay().setViewType(VideoStateTopView.VIEW_STATE_TAG_NET_ERROR);
                ToastUtils.showAppToast("当前网络异常，请您检查网络哦");

                // The position at the moment of the loss is kept in playMode.
                videoView.playMode = videoView.getCurrentPositionWhenPlaying();
            }

            videoView.getCurPlay().mNetSate = netSate;
        }

    }
