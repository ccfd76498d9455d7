/*
 * Generic source of one value: provide returns an object of type T.
 */
package com.base.movie.projection.entity;

public interface Provider<T>{
    T provide();
}
