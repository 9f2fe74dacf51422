package com.welnolin.besttu4downloader;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dortaria.vid9downloader.R;
import com.welnolin.besttu4downloader.helpers.ToastHelper;

class ResultSearchEditorListener implements TextView.OnEditorActionListener {
    final ResultActivity activity;

    ResultSearchEditorListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (this.activity.searchEditText.getText().length() > 0) {
            this.activity.ads.show(new ResultSearchCallback(this));
            ResultActivity.startSearch(this.activity, this.activity.searchEditText.getText().toString(), SearchType.SEARCH);
            this.activity.onSearchStarted();
            return true;
        }
        ToastHelper.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.warning_search_empty));
        return false;
    }
}
