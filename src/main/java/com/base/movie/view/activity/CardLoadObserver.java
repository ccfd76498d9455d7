package com.base.movie.view.activity;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Runs on the main thread once the genre, area and time cards are loaded, and builds the overlay
 * filter strips from them.
 */
class CardLoadObserver implements Subscriber<String> {
    final PianKuActivity activity;

    CardLoadObserver(PianKuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(String s) {
        activity.buildMenus();
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }
}
