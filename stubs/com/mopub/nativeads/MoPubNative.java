// Stand-in for the MoPub SDK.
package com.mopub.nativeads;

import android.content.Context;
import android.text.TextUtils;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);
        void onNativeFail(NativeErrorCode errorCode);
    }
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;
    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }
    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) { this.renderer = renderer; }
    /**
     * Calls the listener at once without any network request, whereas the MoPub SDK loads
     * asynchronously.
     */
    public void makeRequest(RequestParameters parameters) {
        if (TextUtils.isEmpty(adUnitId))
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        else
            listener.onNativeLoad(new NativeAd(renderer.viewBinder));
    }
}
