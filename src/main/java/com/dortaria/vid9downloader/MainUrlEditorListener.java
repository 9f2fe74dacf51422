/*
 * Handles the keyboard's search action on the main screen's link field: text that URLUtil accepts
 * as a URL goes to openResult as a URL type, and anything else shows a "not valid" toast.
 */
package com.dortaria.vid9downloader;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.dortaria.vid9downloader.a.ToastUtils;

class MainUrlEditorListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    MainUrlEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (URLUtil.isValidUrl(this.activity.copyField.getText().toString())) {
                this.activity.openResult(this.activity.copyField.getText().toString(), SearchType.URL);
                return true;
            }

            ToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.not_valid_url));
        }

        // Returning false for other actions, or after the toast, leaves the event to the editor's
        // default handling.
        return false;
    }
}
