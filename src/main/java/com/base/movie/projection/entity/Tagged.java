/*
 * Generic interface with no methods, so implementing it adds only a type.
 */
package com.base.movie.projection.entity;

public interface Tagged<T>{

}
