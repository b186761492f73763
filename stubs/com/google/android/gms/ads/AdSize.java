// Stand-in for the Google Mobile Ads SDK: the banner size the screens ask for.
package com.google.android.gms.ads;

/**
 * This is an enum here, whereas in the SDK AdSize is a class.
 */
public enum AdSize {
    BANNER
}
