/*
 * Plain holder for ad and rating-prompt settings that dia_congo fills from preferences and reads.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

public class AdConfig {
    public long inADInterval, maxInADAllowed2;
    public String adType;
    public String adKey;
    public long percentDevice;
    public long maxInADAllowed, applyForceAfter;
    public String rateOrAd, otherAppControl, publisherName;
}
