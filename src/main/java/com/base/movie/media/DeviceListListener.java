/*
 * Keeps the QyVideoView's list of projection devices in step with discovery callbacks. Each add or
 * remove is posted to the activity's UI thread, where deviceItems and its adapter are changed
 * together, and the projecting flag follows whether the list is empty.
 */
package com.base.movie.media;

import android.view.View;

import com.base.movie.projection.entity.DeviceWrapper;
import com.base.movie.projection.entity.Wrapper;
import com.base.movie.view.activity.DeviceListener2;
import com.base.movie.view.activity.ToastUtils;

class DeviceListListener implements DeviceListener2 {
        DeviceListListener(QyVideoView videoView) {
            this.videoView = videoView;
        }
        final QyVideoView videoView;

        @Override
        public void onDeviceAdded(final Wrapper de) {
            videoView.activity.runOnUiThread(() -> {
                videoView.deviceItems.add((DeviceWrapper) de);
                videoView.projectionAdapter.notifyDataSetChanged();
                if (videoView.deviceItems.size() > 0) {
                    videoView.searchDeviceLayout.setVisibility(View.GONE);
                    videoView.projecting = true;

                    // While enabled is set, the next arrival slides the device list in and clears
                    // the flag at once, so every later arrival only shows a toast.
                    if(videoView.enabled){
                        videoView.slideInDeviceList();
                        videoView.enabled = false;
                    }else{

                        ToastUtils.showAppToast("有可投屏设备加入网络");
                    }
                }
            });
        }

        @Override
        public void onDeviceRemoved(final Wrapper de) {
            videoView.activity.runOnUiThread(() -> {
                videoView.deviceItems.remove(de);
                videoView.projectionAdapter.notifyDataSetChanged();
                // When the last device is removed, projecting turns false, so the search timeout
                // (message 67 in VideoMessageHandler) can hide the search layout again.
                if (videoView.deviceItems.size() < 1) {
                    videoView.projecting = false;
                }
            });
        }
    }
