/*
 * A single shared instance that the app starts with an activity and a configuration. start
 * initializes the MoPub and StartApp init adapters named there and keeps those that report
 * success. From then on it relays the application's activity lifecycle and back presses to those
 * adapters, in configuration order. It also holds the application context, the latest activity and
 * the configuration for other code to read, and sets PrineRelLocation up when a location
 * permission is granted. start must run first, because the getters read what it sets.
 */
package prinerel.sdk.base;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import prinerel.sdk.adnetwork.PrineRelMopubInitAdapter;
import prinerel.sdk.adnetwork.PrineRelStartAppInitAdapter;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/** The SDK, started by the app with its activity and configuration. */
public class PrineRel implements Application.ActivityLifecycleCallbacks {

    private static final PrineRel instance = new PrineRel();

    /**
     * Holds only adapters that reported success, keyed by network name; LinkedHashMap keeps the
     * configuration's order for every relayed call.
     */
    private final Map<String, PrineRelAdNetworkInitInterface> adapters = new LinkedHashMap<>();
    /**
     * Compared by identity in start, to tell a new Application from the one already set up.
     */
    private Application context;
    /**
     * Weak, so the SDK does not keep a finished activity alive; getActivity then gives null.
     */
    private WeakReference<Activity> activity;
    private PrineRelConfiguration configuration;

    public static PrineRel getInstance() { return instance; }

    public void start(Activity activity, PrineRelConfiguration configuration) {
        Application application = activity.getApplication();
        if (context != application) {
            // A new application, with no networks initialized yet.
            context = application;
            adapters.clear();
            // Inside the guard, so the callbacks are registered once per application rather than
            // on every start.
            application.registerActivityLifecycleCallbacks(this);
        }
        this.activity = new WeakReference<>(activity);
        // Replaced on every start, so getInitId reads the latest ids, even for a network that is
        // not initialized again.
        this.configuration = configuration;
        boolean location = application.checkSelfPermission(ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
                || application.checkSelfPermission(ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED;
        // Set anew on each start, so a permission granted later takes effect only at the next
        // start.
        PrineRelLocation.instance = location ? new PrineRelLocation() : null;

        for (Map.Entry<String, String[]> ids : configuration.initIds.entrySet()) {
            String network = ids.getKey();
            // A second start leaves an initialized network as it was, even with new ids; a network
            // whose adapter failed is tried again.
            if (adapters.containsKey(network))
                continue;
            // Any other name, such as SMAATO, gets no init adapter; its ids stay in the
            // configuration for getInitId.
            PrineRelAdNetworkInitInterface adapter = network.equals("MOPUB") ? new PrineRelMopubInitAdapter()
                    : network.equals("STARTAPP") ? new PrineRelStartAppInitAdapter() : null;
            if (adapter == null)
                continue;
            adapter.initialize(activity, ids.getValue());
            if (adapter.isInitialized()) {
                adapters.put(network, adapter);
                Log.i("PrineRel", network + " initialized, version " + adapter.getVersion());
            }
        }
    }

    public Context getContext() { return context; }

    public Activity getActivity() { return activity.get(); }

    public PrineRelConfiguration getConfiguration() { return configuration; }

    public String[] getInitId(String network) { return configuration.initIds.get(network); }

    /** Hands the person's back press to every network; true when one handled it. */
    public boolean onBackPressed(Activity activity) {
        boolean handled = false;
        // With |= instead of ||, every adapter gets the press even after one has handled it. For
        // example, false then true gives true, and both adapters are called.
        for (PrineRelAdNetworkInitInterface adapter : adapters.values())
            handled |= adapter.onBackPressed(activity);
        return handled;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) { adapters.values().forEach(a -> a.onStart(activity)); }

    @Override
    public void onActivityResumed(Activity activity) {
        // Follows the resumed activity, so getActivity gives the one in front rather than the one
        // start received.
        this.activity = new WeakReference<>(activity);
        adapters.values().forEach(a -> a.onResume(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) { adapters.values().forEach(a -> a.onPause(activity)); }

    @Override
    public void onActivityStopped(Activity activity) { adapters.values().forEach(a -> a.onStop(activity)); }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) { adapters.values().forEach(a -> a.onDestroy(activity)); }
}
