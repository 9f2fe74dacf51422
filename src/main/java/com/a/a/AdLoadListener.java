package com.a.a;

/**
 * Told when Unity Ads has finished fetching. Subclasses that need to react override it.
 */
public class AdLoadListener {

    public void onAdsFetched(boolean ready) {
    }
}
