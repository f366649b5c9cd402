/*
 * Adapts MoPub interstitials and rewarded videos to PrineRelFullScreenInterface. An interstitial
 * is built on PrineRel's current activity and kept in mAd1 only if it reports ready, and
 * showInterstitial and destroyInterstitial cast mAd1 back. Rewarded video keeps no object: it
 * calls MoPub.onCreate with mActivity, installs a static listener, and loads and shows by the
 * response item's ad unit id. Both constructors switch on HTTPS when configured and set
 * isSingleton true and isSingletonForIntAndRewardedBoth false.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.Networking;

import java.util.Set;

public class PrineRelMopubFullScreenAdapter extends PrineRelFullScreenInterface {


    public PrineRelMopubFullScreenAdapter(PrineRelBannerResponseItem mBannerResponseItem) {
        super(mBannerResponseItem);
        if (PrineRel.getInstance().getConfiguration().useHttps()) {
            Networking.useHttps(true);
        }
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    public PrineRelMopubFullScreenAdapter(PrineRelBannerResponseItem mBannerResponseItem, PrineRelBannerInterface callBack) {
        super(mBannerResponseItem, callBack);
        if (PrineRel.getInstance().getConfiguration().useHttps()) {
            Networking.useHttps(true);
        }
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {

        // Uses PrineRel's current activity, not one passed in by the caller.
        final MoPubInterstitial ad = new MoPubInterstitial(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
        ad.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The ad is checked again when MoPub reports it loaded; if it is not ready, the
                // load counts as a failure and mAd1 stays unset.
                if (ad.isReady()){
                    mAd1 = ad;
                    onAmrReady();
                }
                else{
                    onAmrFail();
                }
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                onAmrDismiss();
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                onAmrClick();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // Any exception from destroy is only printed, so onAmrFail still runs.
                try {
                    ad.destroy();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                onAmrFail();
            }
        });


        // Only keywords are set here; unlike the banner adapter, no location is passed.
        String keywords = PrineRelSDKSettings.getMopubKeywords();
        if (keywords.length() > 0)
            ad.setKeywords(keywords);

        ad.load();
    }

    /**
     * Works only after the interstitial load has succeeded, since mAd1 is assigned only at that
     * point.
     */
    @Override
    protected void showInterstitial() {
        ((MoPubInterstitial)mAd1).show();

    }

    @Override
    protected void destroyInterstitial() {
        ((MoPubInterstitial)mAd1).destroy();
    }

    @Override
    protected void loadVideo() {
        // mActivity is inherited from the base class; its referent is passed to MoPub before the
        // rewarded listener is set.
        MoPub.onCreate(mActivity.get());
        // The listener is set through a static call, so it replaces any earlier one. The callbacks
        // never compare adUnitId, so every event is reported to this adapter.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                onAmrReady();
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                onAmrFail();
            }


            @Override
            public void onRewardedVideoStarted(String adUnitId) {

            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                // A playback error is reported the same way as a load failure.
                onAmrFail();
            }

            @Override
            public void onRewardedVideoClicked(String adUnitId) {
                onAmrClick();
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                onAmrDismiss();
            }

            @Override
            public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                // The MoPubReward object is not read; completion alone is reported.
                onAmrComplete();
            }
        });
        // No mediation settings are passed, only an empty array.
        MoPubRewardedVideos.loadRewardedVideo(mBannerResponseItem.AdSpaceId, new MediationSettings[0]);
    }

    @Override
    protected void showVideo() {
        MoPubRewardedVideos.showRewardedVideo(mBannerResponseItem.AdSpaceId);
    }

    /**
     * Nothing is released here because no rewarded-video object is stored.
     */
    @Override
    protected void destroyVideo() {

    }
}
