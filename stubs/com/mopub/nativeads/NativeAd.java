// Stand-in for the MoPub SDK.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mopub.common.MoPub;

public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);
        void onClick(View view);
    }
    // What a loaded ad shows: a test or the example sets it before the load.
    public static String title, text, callToAction;
    private final ViewBinder binder;
    private MoPubNativeEventListener listener;
    NativeAd(ViewBinder binder) { this.binder = binder; }
    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) { this.listener = listener; }
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }
    public void renderAdView(View view) {
        ((TextView) view.findViewById(binder.titleId)).setText(title);
        ((TextView) view.findViewById(binder.textId)).setText(text);
        ((TextView) view.findViewById(binder.callToActionId)).setText(callToAction);
    }
    /**
     * Only clicks reach the listener here, and onImpression is never called, whereas MoPub tracks
     * impressions.
     */
    public void prepare(View view) {
        view.setOnClickListener(v -> listener.onClick(v));
    }
    public void destroy() { MoPub.log("destroy", title); }
}
