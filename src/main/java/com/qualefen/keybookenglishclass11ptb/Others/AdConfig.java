/*
 * Holds one shared AdUnits object from which activities read ad unit IDs, such as the AdMob banner
 * ID.
 */
package com.qualefen.keybookenglishclass11ptb.Others;

import app.ads.core.config.AdUnits;

public class AdConfig {
    public static AdUnits adUnits = new AdUnits("YOUR_ADMOB_APP_ID",
            "YOUR_AD_UNIT_ID_1",
            "YOUR_AD_UNIT_ID_2",
            "YOUR_AD_UNIT_ID_3",
            "");
}
