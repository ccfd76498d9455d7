package com.base.movie.view.activity;

import android.content.Context;

/**
 * Creates a ModelLoader from a context and registry, with teardown as its closing hook.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(Context context, ModelLoaderRegistry modelLoaders);

    void teardown();
}
