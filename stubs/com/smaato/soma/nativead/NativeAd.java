// Stand-in for the Smaato SDK.
package com.smaato.soma.nativead;

import android.content.Context;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.UserSettings;
import com.smaato.soma.internal.nativead.BannerNativeAd;

public class NativeAd implements AdDownloaderInterface {
    private final AdSettings adSettings = new AdSettings();
    private AdListenerInterface listener;
    public NativeAd(Context context) {}
    public void setAdListener(AdListenerInterface listener) { this.listener = listener; }
    public AdSettings getAdSettings() { return adSettings; }
    public void setUserSettings(UserSettings userSettings) {}
    /**
     * Answers at once with the static test values, not a fetched ad.
     */
    public void asyncLoadNewBanner() { listener.onReceiveAd(this, adSettings.load(new BannerNativeAd())); }
}
