/*
 * Contract for receiving the tagged result of an action, called once for success or once for
 * failure.
 */
package com.base.movie.view.activity;

import com.base.movie.projection.entity.Tagged;

public interface ActionCallback<T> {
    void onFailure(Tagged<T> tagged);

    void onSuccess(Tagged<T> tagged);
}
