/*
 * Handles the search action on the result screen's field. With text present it shows an ad through
 * adManager with a ResultSearchAdCallback, calls navigate with the query as a SEARCH and hides the
 * keyboard. Empty text shows a warning toast.
 */
package com.dortaria.vid9downloader;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dortaria.vid9downloader.a.ToastUtils;

class ResultSearchEditorListener implements TextView.OnEditorActionListener {

    final ResultActivity activity;

    ResultSearchEditorListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the length is checked, so text made of spaces is still searched.
            if (this.activity.searchField.getText().length() > 0) {
                activity.adManager.show(new ResultSearchAdCallback(this));
                this.activity.navigate(this.activity.searchField.getText().toString(), SearchType.SEARCH);
                this.activity.hideKeyboard();
                return true;
            }

            ToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.warning_search_empty));
        }

        return false;
    }
}
