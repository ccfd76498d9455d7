package com.base.movie.view.activity;

import android.content.Context;
import android.os.Build;

import com.base.movie.HostConfig;
import com.base.movie.net.bean.subject.SjCard;
import com.base.movie.net.bean.subject.SjDetail;
import com.base.movie.net.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * SubjectApi on the SubjectApi2 endpoints, signed like the other sources.
 */
public class SubjectRemoteSource extends BaseRemoteSource implements SubjectApi {
    private SubjectApi2 subjectApi;

    public SubjectRemoteSource() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        subjectApi = retrofit.create(SubjectApi2.class);
    }

    @Override
    public Observable<SjList> getSubjectList(Context context, int type, int page, int size) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(subjectApi.getSubjectList("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(context), timestamp, sign(timestamp), type, page, size)
                .map(content -> GsonUtils.fromJson(content, SjList.class)),
                () -> new SubjectRemoteSource().getSubjectList(context, type, page, size));
    }

    @Override
    public Observable<SjDetail> getSubjectDetail(Context context, int id) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(subjectApi.getSubjectDetail("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(context), timestamp, sign(timestamp), id)
                .map(content -> GsonUtils.fromJson(content, SjDetail.class)),
                () -> new SubjectRemoteSource().getSubjectDetail(context, id));
    }

    @Override
    public Observable<SjCard> getSubjectCard(Context context) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(subjectApi.getSubjectCard("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(context), timestamp, sign(timestamp))
                .map(content -> GsonUtils.fromJson(content, SjCard.class)),
                () -> new SubjectRemoteSource().getSubjectCard(context));
    }
}
