package com.base.movie.view.activity;

import com.base.movie.net.bean.PhAdResult;

import io.reactivex.Observable;

/**
 * Own ads: load a slot's ad, report its show (pv) and its click. AdPresenter implements it.
 */
public interface AdApi {

    Observable<PhAdResult> loadAd(String id, int index);

    void reportPv(int resourceid, int planid, int zoneid, int index);

    void reportClick(String gp, int resourceid, int networkid);
}
