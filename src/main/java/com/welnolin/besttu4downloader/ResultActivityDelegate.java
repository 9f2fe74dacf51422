package com.welnolin.besttu4downloader;

import com.dortaria.vid9downloader.ResultActivity;
import com.a.a.AdLoadListener;

class ResultActivityDelegate extends AdLoadListener {
    final ResultActivity activity;

    ResultActivityDelegate(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }
}
