/*
 * Wraps SlidingTabLayout.disableClipping in a Runnable, so the call runs on a later message-queue
 * turn and not inside the constructor that posts it.
 */
package com.base.movie.view.widget.tab;

class DisableClipRunnable implements Runnable {
    final SlidingTabLayout tabLayout;

    DisableClipRunnable(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
    @Override
    public void run() {
        tabLayout.disableClipping();
    }
}
