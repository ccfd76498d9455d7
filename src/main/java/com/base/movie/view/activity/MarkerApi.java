/*
 * Declares no methods, so implementing it adds no contract.
 */
package com.base.movie.view.activity;

public interface MarkerApi {
}
