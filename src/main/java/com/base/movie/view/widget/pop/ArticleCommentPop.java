/*
 * Popup with a text field and a commit button for an article comment. Tapping commit sets the
 * committed flag and then dismisses the popup. Its showAtLocation and showAsDropDown overrides
 * have empty bodies and do not call super, so calling them does not show the popup.
 */
package com.base.movie.view.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.movie.R;

public class ArticleCommentPop extends BasePopupWindow {

    @BindView(R.id.pop_article_comment_input) EditText mArticleCommentInput;
    @BindView(R.id.pop_article_comment_commit) TextView mArticleCommentCommit;
    private boolean committed;

    private void setCommitted(boolean committed) {
        this.committed = committed;
    }

    /**
     * The flag is set before dismiss(), so it already reads true while the dismissal runs.
     */
    @OnClick(R.id.pop_article_comment_commit) public void onCommitClick(View view) {
        setCommitted(true);
        dismiss();
    }

    @Deprecated @Override public void showAtLocation(View parent, int gravity, int x, int y) {

    }

    @Deprecated @Override public void showAsDropDown(View anchor) {

    }

    @Deprecated @Override public void showAsDropDown(View anchor, int xoff, int yoff) {

    }

    @Deprecated @Override public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {

    }

    protected ArticleCommentPop() {
        super(null);
    }
}
