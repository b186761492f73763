// Stand-in for the Facebook Audience Network SDK: the banner size the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
