// Stand-in for the Google Mobile Ads SDK: shows no ad.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
