// Plain stand-in for the Google Mobile Ads banner view (an ad service is not rebuilt): it shows no
// ad, and each load tells its listener that no ad was filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private g adSize;
    private a_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request: there is none to fill. */
    public void a(d request) {
        if (adListener != null) {
            adListener.a(ERROR_CODE_NO_FILL);
        }
    }

    /** Destroys the view's ad. */
    public void c() {
        adListener = null;
    }
}
