package com.a.a;

/**
 * Integer ids for this package's layouts. Each value must equal the id that res/values/public.xml pins.
 */
public final class LayoutIds {
    public static final int fragment_ads = 2130903045;
}
