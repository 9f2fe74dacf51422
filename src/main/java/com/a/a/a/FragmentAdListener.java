/*
 * Receives ad load results for an AdFragment through AdListenerAdapter; both callbacks leave the
 * fragment untouched.
 */
package com.a.a.a;

import com.a.a.b.AdCallback;

class FragmentAdListener implements AdCallback {

    final AdFragment fragment;

    FragmentAdListener(AdFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }
}
