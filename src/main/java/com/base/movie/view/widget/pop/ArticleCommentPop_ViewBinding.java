/*
 * Attaches an ArticleCommentPop to its layout. The constructor fills the input and commit fields
 * from source and sends debounced taps on the commit view to onCommitClick. unbind() nulls the
 * fields and detaches the listener. unbind() works once, and a second call throws.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ArticleCommentPop_ViewBinding implements Unbinder {
    private ArticleCommentPop target;

    private View commitView;

    @UiThread
    public ArticleCommentPop_ViewBinding(ArticleCommentPop target, View source) {
        this.target = target;

        View view;
        target.mArticleCommentInput = Utils.findRequiredViewAsType(source, R.id.pop_article_comment_input, "field 'mArticleCommentInput'", EditText.class);
        // The commit view is both a field and a click target, so it is looked up once. The lookup
        // and the cast throw if the id is absent or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.pop_article_comment_commit, "field 'mArticleCommentCommit' and method 'onCommitClick'");
        target.mArticleCommentCommit = Utils.castView(view, R.id.pop_article_comment_commit, "field 'mArticleCommentCommit'", TextView.class);
        commitView = view;
        // Quick repeat taps are dropped by the debouncing listener, so they do not each call
        // onCommitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleCommentPop target = this.target;
        // target was nulled by the first unbind(), so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArticleCommentInput = null;
        target.mArticleCommentCommit = null;

        // commitView is kept only so that its listener, which captures the popup, can be removed
        // here.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
