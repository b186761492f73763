/*
 * Wraps the banner ad unit id, fixed at construction, behind a getter.
 */
package app.ads.core.config;

/**
 * The ad unit ids that AdConfig hands to every screen; only the banner unit is read.
 */
public class AdUnits {
    private final String bannerId;

    public AdUnits(String appId, String bannerId, String interstitialId, String nativeId, String rewardedId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }
}
