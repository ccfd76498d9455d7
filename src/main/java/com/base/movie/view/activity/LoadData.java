package com.base.movie.view.activity;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * What a ModelLoader builds for one model: the fetcher that loads its data of type Y.
 */
public class LoadData<Y> {
    public final DataFetcher<Y> fetcher;

    public LoadData(DataFetcher<Y> fetcher) {
        this.fetcher = fetcher;
    }
}
