/*
 * Sends a debounced tap on the article comment commit view to the comment popup's onCommitClick,
 * with the tapped view.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleCommentCommitClickListener extends DebouncingOnClickListener {
  final ArticleCommentPop_ViewBinding binding;

  final ArticleCommentPop pop;

  ArticleCommentCommitClickListener(ArticleCommentPop_ViewBinding binding, ArticleCommentPop pop) {
    this.binding = binding;
    this.pop = pop;
  }

  @Override
  public void doClick(View view) {
    // The binding field is kept alongside, but only the popup is used when the click fires.
    pop.onCommitClick(view);
  }
}
