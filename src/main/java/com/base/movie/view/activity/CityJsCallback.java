package com.base.movie.view.activity;

import com.base.movie.AppContext;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Keeps the city lookup's JSON object (the reply is a script, "var remote_ip_info = {...};"),
 * URL-encoded so that it can travel in the last_location header; DeviceUtils.getCachedCity reads
 * it back.
 */
class CityJsCallback implements Callback {
    final ChannelRemoteSource source;

    CityJsCallback(ChannelRemoteSource source) {
        this.source = source;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        int start = body.indexOf('{');
        int end = body.lastIndexOf('}');
        if (start >= 0 && end > start) {
            AppContext.putString("sp_key_city_js", URLEncoder.encode(body.substring(start, end + 1), "UTF-8"));
        }
    }
}
