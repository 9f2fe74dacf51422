/*
 * Carries the detail activity into AdsManager.initAds; declares no methods of its own.
 */
package com.dortaria.vid9downloader;

import com.a.a.AdLoadListener;

class DetailAdListener extends AdLoadListener {

    final DetailActivity activity;

    DetailAdListener(DetailActivity activity) {
        this.activity = activity;
    }
}
