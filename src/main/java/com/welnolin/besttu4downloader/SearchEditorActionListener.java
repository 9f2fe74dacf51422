/*
 * Handles the search key on the main screen's query field: non-empty text opens the results screen
 * as a SEARCH, while empty text shows a warning toast and leaves the action unhandled.
 */
package com.welnolin.besttu4downloader;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dortaria.vid9downloader.MainActivity;
import com.dortaria.vid9downloader.SearchType;
import com.dortaria.vid9downloader.R;
import com.welnolin.besttu4downloader.helpers.ToastHelper;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    SearchEditorActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action is left to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Only the length is tested, so text made of spaces is still sent.
        if (this.activity.searchField.getText().length() > 0) {
            this.activity.openResult(this.activity.searchField.getText().toString(), SearchType.SEARCH);
            return true;
        }
        ToastHelper.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.warning_search_empty));
        return false;
    }
}
