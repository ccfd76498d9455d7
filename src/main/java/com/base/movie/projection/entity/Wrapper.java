/*
 * Same single-method shape as Provider, where provide returns the wrapped value of type T.
 */
package com.base.movie.projection.entity;

public interface Wrapper<T> {
    T provide();
}
