/*
 * Adapts MoPub banner and native ads to PrineRelBannerInterface. loadBanner builds a MoPubView for
 * the response item's ad unit, adds location and keywords when available, and stores the view in
 * mAd only once it loads. loadNative needs the caller's binder, maps its view ids into a MoPub
 * renderer, and requests the assets. On load it stores the NativeAd in mAd and renders it into an
 * inflated layout held in readyNativeAd. mAd holds either a MoPubView or a NativeAd, so the banner
 * accessors only work after loadBanner succeeds and the native ones only after loadNative
 * succeeds.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.mopub.network.Networking;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class PrineRelMopubBannerAdapter extends PrineRelBannerInterface {

    /**
     * Layout already rendered with the loaded native ad; it stays null until onNativeLoad runs,
     * and destroyNative clears it again.
     */
    private View readyNativeAd;

    public PrineRelMopubBannerAdapter(PrineRelBannerResponseItem mBannerResponseItem) {
        super(mBannerResponseItem);
        // The HTTPS switch is a static MoPub call, and this constructor only ever turns it on,
        // never off.
        if (PrineRel.getInstance().getConfiguration().useHttps()) {
            Networking.useHttps(true);
        }
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // The view is built on the application context; the activity argument is not used by the
        // banner path.
        final MoPubView ad = new MoPubView(PrineRel.getInstance().getContext().getApplicationContext());
        ad.setAdUnitId(mBannerResponseItem.AdSpaceId);
        ad.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // mAd is assigned only on success, so getBannerAdView and destroyBanner have a
                // view to cast only after onAmrReady.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

                if (ad != null)
                    ad.destroy();
                onAmrFail();
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                onAmrClick();
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });


        // Location is attached only when location tracking has started and a fix was found.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            ad.setLocation(PrineRelLocation.getInstance().location());
        }
        String keywords = PrineRelSDKSettings.getMopubKeywords();
        if (keywords.length() > 0)
            ad.setKeywords(keywords);

        // With autorefresh off, the view keeps the one ad fetched by this call instead of rotating
        // on its own.
        ad.setAutorefreshEnabled(false);
        ad.loadAd();

        // The return value only means the request was sent; the real outcome arrives later through
        // onAmrReady or onAmrFail.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {

        // Native ads are rendered into the caller's layout, so without a binder the load fails at
        // once and returns false.
        if (mBinder == null) {
            onAmrFail();
            return false;
        }

        final MoPubNative ad = new MoPubNative(activity.get(),
                mBannerResponseItem.AdSpaceId,
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(NativeAd ad) {
                        ad.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {

                            @Override
                            public void onImpression(View view) {

                            }

                            @Override
                            public void onClick(View view) {
                                onAmrClick();
                            }
                        });
                        // mAd must be set before prepareNativeAd, which reads it back and casts it
                        // to NativeAd.
                        mAd = ad;
                        readyNativeAd = prepareNativeAd(LayoutInflater.from(activity.get()), mBinder, activity);
                        onAmrReady();
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        onAmrFail();
                    }
                });
        // Copies the PrineRel binder's view ids into MoPub's ViewBinder so the static renderer
        // fills the same views the caller's layout declares.
        ViewBinder nbinder = new ViewBinder.Builder(mBinder.layoutId)
                .titleId(mBinder.titleId)
                .textId(mBinder.textId)
                .iconImageId(mBinder.iconImageId)
                .mainImageId(mBinder.mainImageId)
                .callToActionId(mBinder.callToActionId)
                .build();

        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(nbinder);

        ad.registerAdRenderer(renderer);


        // The asset set includes STAR_RATING, although the ViewBinder maps no rating view.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);
        final RequestParameters.Builder parameters =  new RequestParameters.Builder();
        parameters.desiredAssets(desiredAssets);

        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            parameters.location(PrineRelLocation.getInstance().location());
        }
        String keywords = PrineRelSDKSettings.getMopubKeywords();
        if (keywords.length() > 0)
            parameters.keywords(keywords);

        ad.makeRequest(parameters.build());

        // As with banners, true only means the request was sent.
        return true;
    }

    /**
     * Valid only after loadBanner has loaded, because mAd must hold a MoPubView for the cast.
     */
    @Override
    public void destroyBanner() {
        ((MoPubView) mAd).destroy();
    }

    /**
     * Nothing is paused or resumed here, since autorefresh is already off.
     */
    @Override
    protected void resumeBanner() {
        return;
    }

    @Override
    protected void pauseBanner() {
        return;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    /**
     * Requires mAd to hold the NativeAd set in onNativeLoad; the prepared view is dropped as well.
     */
    @Override
    protected void destroyNative() {
        ((NativeAd) mAd).destroy();
        readyNativeAd = null;
    }

    /**
     * Inflates the layout with no parent, then has MoPub create its ad view, render the assets
     * into the inflated view, and prepare that view so its events reach the listener set in
     * onNativeLoad.
     */
    protected View prepareNativeAd(LayoutInflater layoutInflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {

        View v = layoutInflater.inflate(binder.layoutId, null);

        NativeAd ad = (NativeAd) mAd;

        ad.createAdView(activity.get(), null);
        ad.renderAdView(v);
        ad.prepare(v);

        return v;
    }

    /**
     * Returns the view built at load time; the inflater, binder and activity arguments are
     * ignored.
     */
    @Override
    protected View getNativeAdView(LayoutInflater layoutInflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
        return readyNativeAd;
    }

    /**
     * The native layout must contain an ImageView with id ad_mopub; this call shows it and
     * removeAdChoicesView hides it.
     */
    @Override
    public void addAdChoicesView(View nativeView, PrineRelViewBinder binder) {
        ImageView mopubIcon = nativeView.findViewById(R.id.ad_mopub);
        mopubIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdChoicesView(View nativeView) {
        ImageView mopubIcon = nativeView.findViewById(R.id.ad_mopub);
        mopubIcon.setVisibility(View.GONE);
    }
}
