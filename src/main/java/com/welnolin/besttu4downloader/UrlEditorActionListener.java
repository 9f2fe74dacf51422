/*
 * Handles the search key on the main screen's address field: text that URLUtil accepts opens the
 * results screen as a URL, while anything else shows a warning toast and leaves the action
 * unhandled.
 */
package com.welnolin.besttu4downloader;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.dortaria.vid9downloader.MainActivity;
import com.dortaria.vid9downloader.SearchType;
import com.dortaria.vid9downloader.R;
import com.welnolin.besttu4downloader.helpers.ToastHelper;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    UrlEditorActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The check looks only at the form of the text; nothing is fetched here.
        if (URLUtil.isValidUrl(this.activity.copyField.getText().toString())) {
            this.activity.openResult(this.activity.copyField.getText().toString(), SearchType.URL);
            return true;
        }
        ToastHelper.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.not_valid_url));
        return false;
    }
}
