/*
 * One shared holder of the banner size codes that an item's ZoneSize can take.
 */
package prinerel.sdk;

public class PrineRelManager {

    private static final PrineRelManager instance = new PrineRelManager();

    public final int Banner_728x90 = 1, Banner_320x250 = 2;

    public static PrineRelManager getInstance() { return instance; }
}
