/*
 * Share callback created by QyPlayerListener. On success it reaches the activity through that
 * listener and ends the paste ad.
 */
package com.base.movie.view.activity;

class ConfirmPlayListener implements ShareHelper.ShareCallback {
    final QyPlayerListener parent;

    ConfirmPlayListener(QyPlayerListener ql) {
        parent = ql;
    }

    @Override
    public void onSuccess() {
        parent.activity.mQyVideoView.onPasteAdFinished();
    }

    @Override
    public void onFailure() {

    }
}
