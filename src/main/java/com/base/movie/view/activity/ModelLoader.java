/*
 * Contract that turns a model and a target size into LoadData.
 */
package com.base.movie.view.activity;

public interface ModelLoader<T, Y> {
    LoadData<Y> buildLoadData(T model, int width, int height);
}
