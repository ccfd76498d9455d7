/*
 * After a successful popup opened by FullVideoViewListener, calls onPasteAdFinished on the
 * activity's video view; on failure the view is left untouched.
 */
package com.base.movie.view.activity;

class FullScreenPermissionCallback implements ShareHelper.ShareCallback {
    final FullVideoViewListener outer;

    FullScreenPermissionCallback(FullVideoViewListener fullVideoViewListener) {
        this.outer = fullVideoViewListener;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {
        this.outer.activity.mVideoView.onPasteAdFinished();
    }
}
