/*
 * Share popup callback that, on success only, tells the activity's video view the paste ad has
 * finished. Failure is ignored.
 */
package com.base.movie.view.activity;

class ConfirmListener implements ShareHelper.ShareCallback {
    final VideoDetailActivity activity;

    ConfirmListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.mQyVideoView.onPasteAdFinished();
    }

    @Override
    public void onFailure() {

    }
}
