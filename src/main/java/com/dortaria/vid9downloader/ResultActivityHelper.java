package com.dortaria.vid9downloader;

import com.a.a.AdLoadListener;

class ResultActivityHelper extends AdLoadListener {

    final ResultActivity activity;

    ResultActivityHelper(ResultActivity activity) {
        this.activity = activity;
    }
}
