// Stand-in for the MoPub SDK.
package com.mopub.mobileads;

import android.app.Activity;
import android.text.TextUtils;
import com.mopub.common.MoPub;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
    private final String adUnitId;
    private InterstitialAdListener listener;
    public MoPubInterstitial(Activity activity, String adUnitId) { this.adUnitId = adUnitId; }
    public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public void setKeywords(String keywords) { MoPub.log("setKeywords", keywords); }
    /**
     * load and isReady look only at the id: a non-empty id counts as loaded at once, whereas the
     * real MoPubInterstitial fetches an ad and answers later.
     */
    public void load() {
        if (isReady())
            listener.onInterstitialLoaded(this);
        else
            listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
    }
    public boolean isReady() { return !TextUtils.isEmpty(adUnitId); }
    // The person sees the ad, then closes it.
    public void show() {
        listener.onInterstitialShown(this);
        listener.onInterstitialDismissed(this);
    }
    public void destroy() { MoPub.log("destroy", adUnitId); }
}
