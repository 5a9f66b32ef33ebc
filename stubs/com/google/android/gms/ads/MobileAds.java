package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK, which is not served: ad services are not rebuilt. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
