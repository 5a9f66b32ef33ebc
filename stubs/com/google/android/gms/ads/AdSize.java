package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's banner size. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
