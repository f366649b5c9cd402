/*
 * Base class for a network's banner or native adapter. load, getAdView and destroy each take the
 * native path when the item's ZoneType is NATIVE and the banner path otherwise. Subclass callbacks
 * onAmrReady, onAmrFail and onAmrClick become "ready", "fail" and "click" events for one app
 * listener. Full-screen adapters in this package also call them through their callBack. For a
 * native ad, load must come before getAdView, because load stores the binder that getNativeAdView
 * receives.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

/** A banner or native ad of one network, as its item's zone asks. */
public abstract class PrineRelBannerInterface {

    protected PrineRelBannerResponseItem mBannerResponseItem;
    protected Object mAd;
    /**
     * Null until load, and replaced on each load.
     */
    protected PrineRelViewBinder mBinder;
    private PrineRelAdListener listener;
    /**
     * Kept so that destroy can take the AdChoices view off the same view that getAdView returned.
     */
    private View nativeView;

    public PrineRelBannerInterface(PrineRelBannerResponseItem mBannerResponseItem) {
        this.mBannerResponseItem = mBannerResponseItem;
    }

    public void setListener(PrineRelAdListener listener) { this.listener = listener; }

    public boolean load(Activity activity, PrineRelViewBinder binder) {
        mBinder = binder;
        WeakReference<Activity> reference = new WeakReference<>(activity);
        return isNative() ? loadNative(reference) : loadBanner(reference);
    }

    public View getAdView(Activity activity) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        if (!isNative())
            return getBannerAdView(reference);
        // If getNativeAdView gives null, no AdChoices view is added and null goes back to the
        // caller.
        nativeView = getNativeAdView(LayoutInflater.from(activity), mBinder, reference);
        if (nativeView != null)
            addAdChoicesView(nativeView, mBinder);
        return nativeView;
    }

    public void pause() { pauseBanner(); }

    public void resume() { resumeBanner(); }

    public void destroy() {
        if (!isNative()) {
            destroyBanner();
            return;
        }
        // The AdChoices view is removed while the native view is still known, before the reference
        // is dropped and destroyNative runs.
        if (nativeView != null)
            removeAdChoicesView(nativeView);
        nativeView = null;
        destroyNative();
    }

    /**
     * BANNER, INTERSTITIAL, VIDEO and any unknown value all take the banner path.
     */
    private boolean isNative() { return mBannerResponseItem.ZoneType == PrineRelBannerResponseItem.NATIVE; }

    protected void onAmrReady() { event("ready"); }

    protected void onAmrFail() { event("fail"); }

    protected void onAmrClick() { event("click"); }

    /**
     * An event that comes while no listener is set is lost, so set the listener before load when a
     * network may answer during load.
     */
    private void event(String event) { if (listener != null) listener.onAdEvent(event); }

    public abstract boolean loadBanner(WeakReference<Activity> activity);

    protected abstract boolean loadNative(WeakReference<Activity> activity);

    protected abstract View getBannerAdView(WeakReference<Activity> activity);

    protected abstract View getNativeAdView(LayoutInflater layoutInflater, PrineRelViewBinder binder, WeakReference<Activity> activity);

    protected abstract void destroyBanner();

    protected void destroyNative() {}

    protected void resumeBanner() {}

    protected void pauseBanner() {}

    public void addAdChoicesView(View nativeView, PrineRelViewBinder binder) {}

    public void removeAdChoicesView(View nativeView) {}
}
