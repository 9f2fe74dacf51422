/*
 * Handles the keyboard search action on the results screen: a non-empty query shows an ad, loads
 * the query in place as a SEARCH and hides the keyboard, while an empty one only shows a warning
 * toast.
 */
package com.welnolin.besttu4downloader;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dortaria.vid9downloader.ResultActivity;
import com.dortaria.vid9downloader.SearchType;
import com.dortaria.vid9downloader.R;
import com.welnolin.besttu4downloader.helpers.ToastHelper;

class ResultSearchEditorListener implements TextView.OnEditorActionListener {
    final ResultActivity activity;

    ResultSearchEditorListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other editor action returns false so the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Only the length is tested, so a query made of spaces still passes.
        if (this.activity.searchField.getText().length() > 0) {
            this.activity.adManager.show(new ResultSearchCallback(this));
            this.activity.navigate(this.activity.searchField.getText().toString(), SearchType.SEARCH);
            this.activity.hideKeyboard();
            return true;
        }
        ToastHelper.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.warning_search_empty));
        return false;
    }
}
