package prinerel.sdk.interfaces;

import android.app.Activity;

public abstract class PrineRelAdNetworkInitInterface {

    private boolean initialized;

    // Nothing in the SDK reads the values that the adapters give here.
    public PrineRelAdNetworkInitInterface(boolean a, int b, int c) {}

    public PrineRelAdNetworkInitInterface(boolean a, int b, int c, boolean d) {}

    public void setAsInitialized() { initialized = true; }

    public boolean isInitialized() { return initialized; }

    public abstract void initialize(Activity activity, String[] init_id);

    public abstract String getVersion();

    public void onStart(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public boolean onBackPressed(Activity activity) { return false; }

    /** True for an activity that is not the app's own, such as an ad network's full-screen one. */
    public boolean ignoreInLifeCycle(Activity activity) {
        return !activity.getClass().getName().startsWith(activity.getPackageName() + ".");
    }
}
