// Stand-in for the Smaato SDK.
package com.smaato.soma;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout implements AdDownloaderInterface {
    private final AdSettings adSettings = new AdSettings();
    private AdListenerInterface listener;
    public BannerView(Context context) { super(context); }
    public void setScalingEnabled(boolean enabled) {}
    public void setAutoReloadEnabled(boolean enabled) {}
    public void addAdListener(AdListenerInterface listener) { this.listener = listener; }
    public AdSettings getAdSettings() { return adSettings; }
    public void setUserSettings(UserSettings userSettings) {}
    /**
     * Calls the listener at once with no banner fetched, whereas Smaato loads asynchronously.
     */
    public void asyncLoadNewBanner() { listener.onReceiveAd(this, adSettings.load(null)); }
    public void destroy() { Log.i("Smaato", "destroy()"); }
}
