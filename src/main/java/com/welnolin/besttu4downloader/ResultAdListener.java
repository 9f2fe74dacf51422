/*
 * An AdLoadListener holding a vid9downloader ResultActivity; fetch results get the inherited
 * handling, which does nothing.
 */
package com.welnolin.besttu4downloader;

import com.dortaria.vid9downloader.ResultActivity;
import com.a.a.AdLoadListener;

class ResultAdListener extends AdLoadListener {
    final ResultActivity activity;

    ResultAdListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }
}
