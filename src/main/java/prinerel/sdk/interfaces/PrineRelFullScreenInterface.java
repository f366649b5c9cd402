/*
 * Base class for a network's interstitial or rewarded-video adapter. load stores a weak reference
 * to the activity. load, show and destroy each call the video hooks when ZoneType is VIDEO and the
 * interstitial hooks otherwise. Subclass callbacks become events for the app's listener. ready,
 * fail and click also go on to an optional banner adapter given as callBack, while dismiss and
 * complete reach only this listener.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** An interstitial or rewarded video of one network, as its item's zone asks. */
public abstract class PrineRelFullScreenInterface {

    protected PrineRelBannerResponseItem mBannerResponseItem;
    protected Object mAd1;
    /**
     * Null until load runs.
     */
    protected WeakReference<Activity> mActivity;
    protected boolean isSingleton, isSingletonForIntAndRewardedBoth;
    /**
     * Null when the one-argument constructor is used, which turns off forwarding.
     */
    private final PrineRelBannerInterface callBack;
    private PrineRelAdListener listener;

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem mBannerResponseItem) {
        this(mBannerResponseItem, null);
    }

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem mBannerResponseItem, PrineRelBannerInterface callBack) {
        this.mBannerResponseItem = mBannerResponseItem;
        this.callBack = callBack;
    }

    public void setListener(PrineRelAdListener listener) { this.listener = listener; }

    public void load(Activity activity) {
        mActivity = new WeakReference<>(activity);
        if (isVideo()) loadVideo(); else loadInterstitial();
    }

    public void show() {
        if (isVideo()) showVideo(); else showInterstitial();
    }

    public void destroy() {
        if (isVideo()) destroyVideo(); else destroyInterstitial();
    }

    /**
     * Only VIDEO picks the video path; BANNER, NATIVE and unknown values fall through to the
     * interstitial hooks.
     */
    private boolean isVideo() { return mBannerResponseItem.ZoneType == PrineRelBannerResponseItem.VIDEO; }

    /**
     * If this adapter has no listener of its own, callBack's listener is the only one to hear the
     * event.
     */
    protected void onAmrReady() { event("ready"); if (callBack != null) callBack.onAmrReady(); }

    protected void onAmrFail() { event("fail"); if (callBack != null) callBack.onAmrFail(); }

    protected void onAmrClick() { event("click"); if (callBack != null) callBack.onAmrClick(); }

    protected void onAmrDismiss() { event("dismiss"); }

    protected void onAmrComplete() { event("complete"); }

    private void event(String event) { if (listener != null) listener.onAdEvent(event); }

    protected abstract void loadInterstitial();

    protected abstract void showInterstitial();

    protected abstract void destroyInterstitial();

    protected abstract void loadVideo();

    protected abstract void showVideo();

    protected abstract void destroyVideo();
}
