/*
 * Chooses one of the two ad unit ids at random, once, when the class is first initialised.
 */
package com.a.a.b;

import java.util.Random;

public class AdUnitIds {

    public static final String AD_UNIT_IDS[] = {"ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002"};

    public static final String randomAdUnitId = AD_UNIT_IDS[new Random().nextInt(AD_UNIT_IDS.length)];
}
