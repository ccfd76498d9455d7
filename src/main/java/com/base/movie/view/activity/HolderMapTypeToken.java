package com.base.movie.view.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for Map<String, String>. As a subclass it keeps the generic key and value types
 * so Gson can deserialize into them.
 */
class HolderMapTypeToken extends TypeToken<Map<String, String>> {
    final DownloadingActivity.VideoHolder holder;

    HolderMapTypeToken(DownloadingActivity.VideoHolder holder) {
        this.holder = holder;
    }
}
