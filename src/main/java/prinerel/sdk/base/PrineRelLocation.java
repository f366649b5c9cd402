/*
 * Finds the newest last-known location among the enabled providers, asking LocationManager again
 * on each call. The shared instance exists only while PrineRel's latest start found a location
 * permission, so isStarted doubles as that check.
 */
package prinerel.sdk.base;

import android.location.Location;
import android.location.LocationManager;

public class PrineRelLocation {

    /** Set by PrineRel's start when the app may read the location. */
    static PrineRelLocation instance;

    public static boolean isStarted() { return instance != null; }

    public static PrineRelLocation getInstance() { return instance; }

    public boolean isFound() { return location() != null; }

    public Location location() {
        LocationManager manager = PrineRel.getInstance().getContext().getSystemService(LocationManager.class);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The later fix time wins; for example, gps at 1000 and network at 2000 gives network.
            if (location != null && (newest == null || location.getTime() > newest.getTime()))
                newest = location;
        }
        return newest;
    }
}
