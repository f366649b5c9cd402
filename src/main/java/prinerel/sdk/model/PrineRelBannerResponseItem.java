/*
 * One ad slot's id, size code and zone type; an unset item is a BANNER, because the zone type
 * defaults to 0.
 */
package prinerel.sdk.model;

public class PrineRelBannerResponseItem {

    public static final int BANNER = 0, NATIVE = 1, INTERSTITIAL = 2, VIDEO = 3;

    public String AdSpaceId;
    public int ZoneSize;
    /** BANNER, NATIVE, INTERSTITIAL or VIDEO. */
    public int ZoneType;
}
