/*
 * Hides the QyVideoView's guide view only after the attached animation ends and the adapter's
 * default end handling has run, so the view stays visible for the whole animation.
 */
package com.base.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
        HideViewAnimatorListener(QyVideoView videoView) {
            this.videoView = videoView;
        }

        final QyVideoView videoView;

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            videoView.guideView.setVisibility(View.GONE);

        }

    }
