/*
 * Pass-through Glide transformation: one shared instance serves every type parameter.
 */
package com.base.movie.view.activity;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * 一个默认 Transformation 实现，它什么都不做。
 *
 * <p>
 * 直接返回原资源，不做任何转换。
 *
 */
public class IdentityTransformation<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    /**
     * The unchecked cast holds because transform never inspects T and returns its argument
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    @Override
    public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
