package com.base.movie.view.activity;

import com.base.movie.net.bean.AdsTypeInfo;
import com.base.movie.net.bean.BaiduCard;
import com.base.movie.net.bean.ConfigResult;
import com.base.movie.net.bean.TaoBaoActivityResult;

import io.reactivex.Observable;

/**
 * Start config, ad settings, cards and the activity url. ApiRemoteSource implements it on ConfigApi.
 */
public interface ApiService {

    Observable<ConfigResult> getVersion(int isStart);

    Observable<AdsTypeInfo> getAdsInfo(String url);

    Observable<BaiduCard> getCards();

    Observable<TaoBaoActivityResult> getRecommendList();
}
