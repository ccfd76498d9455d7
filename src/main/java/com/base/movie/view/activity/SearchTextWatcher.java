/*
 * Reacts to each finished edit of the search box by toggling the delete button and showing or
 * removing search fragments, steered by SearchActivity's clearedByUser and searchedByHint flags
 * and its stored currentKeyword.
 */
package com.base.movie.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher
        implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if(editable != null && !TextUtils.isEmpty(editable.toString())) {
            // The delete button shows only while there is text.
            activity.mDelete.setVisibility(View.VISIBLE);
            activity.clearedByUser = false;
            activity.currentKeyword = editable.toString();
            // A set searchedByHint skips the fragment for this one change and is consumed; e.g.
            // text filled in from a hint shows no keyword fragment, but the next typed character
            // does.
            if(!activity.searchedByHint)
                activity.showSearchKeyFragment(activity.currentKeyword);
            else
                activity.searchedByHint = false;
        } else {
            activity.mDelete.setVisibility(View.GONE);
            // When clearedByUser is set, emptying the box leaves the fragments in place; the flag
            // is cleared again by the next non-empty text above.
            if(!activity.clearedByUser)
               activity.removeSearchFragments();

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
