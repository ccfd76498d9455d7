/*
 * Runs the QyVideoView's timed UI events as Handler messages, keyed by integer codes that other
 * classes send. Code 64 leads either to the channel switch list, with 7117 hiding it after 20 s,
 * or to 717, which shows the retry overlay. Code 621 shows the device search layout and arms 67
 * for 30 s; 67 hides the layout with a toast unless projecting is set. Code 598 ends the paste ad.
 */
package com.base.movie.media;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.media.VideoStateTopView;
import com.tencent.stat.StatService;

class VideoMessageHandler extends Handler {
        VideoMessageHandler(QyVideoView videoView) {
            this.videoView = videoView;
        }

        final QyVideoView videoView;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 717:
                    QyVideoView.LOG.warn("触发长时间卡顿");
                    videoView.setViewType(VideoStateTopView.VIEW_STATE_TAG_RETRY_SHOW);
                    break;
                case 64:
                    // Pending 64 messages are dropped so a queued duplicate does not run this
                    // branch a second time.
                    removeMessages(64);
                    QyVideoView.LOG.warn("触发卡顿");
                    // The list needs a videoMsg with more than one active source. With one source,
                    // none, or no videoMsg, control goes straight to 717.
                    if (videoView.videoMsg != null && videoView.videoMsg.getActivefrom() != null && videoView.videoMsg.getActivefrom().size() > 1) {
                        QyVideoView.LOG.info("显示切换列表 ");
                        StatService.trackCustomEvent(videoView.activity,"switch_channel_show");
                        videoView.setChannelVisibility(View.VISIBLE,true);
                        videoView.handler.removeMessages(64);
                        videoView.handler.sendEmptyMessageDelayed(7117, 20000);
                    } else {
                        videoView.handler.sendEmptyMessage(717);
                    }
                    break;
                // Paste ad timeout, armed 15 s after the ad starts loading: the ad is given up.
                case 598:
                    videoView.onPasteAdFinished();
                    break;
                case 7117:
                    // 隐藏切换列表
                    if (videoView.channelLayout.getVisibility() == View.VISIBLE) {
                        videoView.setChannelVisibility(View.GONE, false);
                    }
                    break;
                case 67:
                    // 搜索投屏设备超时
                    if (videoView.projecting) {
                        return;
                    }
                    videoView.searchDeviceLayout.setVisibility(View.GONE);
                    ToastUtils.showAppToast("没有搜索到设备，请确保设备都在同一个WIFI下");
                    break;

                case 621:
                    // 开始搜索投屏设备
                    videoView.handler.removeMessages(67);
                    videoView.searchDeviceLayout.setVisibility(View.VISIBLE);
                    videoView.handler.sendEmptyMessageDelayed(67, 30 * 1000);

                    break;
            }
        }
    }
