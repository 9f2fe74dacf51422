/*
 * An AdLoadListener that holds a ResultActivity and keeps the inherited fetch handling, which does
 * nothing.
 */
package com.dortaria.vid9downloader;

import com.a.a.AdLoadListener;

class ResultAdListener extends AdLoadListener {

    final ResultActivity activity;

    ResultAdListener(ResultActivity activity) {
        this.activity = activity;
    }
}
