/*
 * Observable whose subscribe step calls no Observer method at all.
 */
package com.base.movie.view.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;

final class EmptyObservable extends Observable {

    @Override
    protected void subscribeActual(Observer observer) {
    }
}
