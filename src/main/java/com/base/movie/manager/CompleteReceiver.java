/*
 * Receiver for download-complete broadcasts that rechecks every pending id held by its
 * AppDownloader.
 */
package com.base.movie.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CompleteReceiver extends BroadcastReceiver {

    final AppDownloader owner;

    CompleteReceiver(AppDownloader appDownloader) {
        owner = appDownloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Walks backwards because checkDownloadStatus may remove a finished id from this same
        // list, and going from the end keeps the indices still to visit valid.
        for (int i = owner.downloadIds.size() - 1; i >= 0; i--) {
            owner.checkDownloadStatus(context, owner.downloadIds.get(i));
        }
    }
}
