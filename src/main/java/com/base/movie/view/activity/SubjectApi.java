package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.net.bean.subject.SjCard;
import com.base.movie.net.bean.subject.SjDetail;
import com.base.movie.net.bean.subject.SjList;

import io.reactivex.Observable;

public interface SubjectApi {
    /**
     * get subject list.
     * @param type type.
     * @param page position
     * @param size for one page.
     */
    Observable<SjList> getSubjectList(Context context, int type, int page, int size);

    /**
     * get subject detail.
     * @param id subject id.
     */
    Observable<SjDetail> getSubjectDetail(Context context, int id);

    /**
     * Takes only a Context. Unlike the list and detail calls, it has no paging and no id.
     */
    Observable<SjCard> getSubjectCard(Context context);

}
