/*
 * Handles the result of the login window opened by MoreSetListener.collection. Both outcomes
 * dismiss the window; a successful login then calls onPlayFinish on the video view's qyListener
 * when one is set, the same call collection makes for a user who is already logged in.
 */
package com.base.movie.media;

import com.base.movie.view.widget.pop.MediaLoginWindow;

class LoginWindowListener implements MediaLoginWindow.LoginListener {
                LoginWindowListener(MoreSetListener parent, MediaLoginWindow window){
                    this.parent=parent;
                    this.window=window;
                }
                final MediaLoginWindow window;
                final MoreSetListener parent;
    @Override
    public void onLoginSuccess() {
        window.dismiss();
        if (parent.videoView.qyListener != null) {
            parent.videoView.qyListener.onPlayFinish();
        }
    }

    @Override
    public void onLoginCancel() {
        window.dismiss();
    }
}
