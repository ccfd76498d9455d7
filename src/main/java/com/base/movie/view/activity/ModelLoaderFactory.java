/*
 * Builds a ModelLoader from a context and Glide's GenericLoaderFactory, and offers a teardown
 * hook.
 */
package com.base.movie.view.activity;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;

public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(Context context, GenericLoaderFactory modelLoaders);

    void teardown();
}
