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
        for (int i = 0; i < owner.downloadIds.size(); i++) {
            owner.checkDownloadStatus(context, owner.downloadIds.get(i));
        }
    }
}
