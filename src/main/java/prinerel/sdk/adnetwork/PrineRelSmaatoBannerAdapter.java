/*
 * Adapts Smaato native and banner ads to PrineRelBannerInterface. Both loaders take the publisher
 * id from the first SMAATO init id and the adspace id from the response item, and parse both with
 * Long.parseLong, which throws NumberFormatException on text that is not a number. A loaded native
 * ad is stored as the received BannerNativeAd, and getNativeAdView binds it into the caller's
 * layout by hand: it loads the images, sets the texts and opens the click URL itself. A banner's
 * size is chosen from the zone size, and its BannerView is stored only after a non-error response.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;
import com.smaato.soma.nativead.NativeAd;

import java.lang.ref.WeakReference;

public class PrineRelSmaatoBannerAdapter extends PrineRelBannerInterface {

    public PrineRelSmaatoBannerAdapter(PrineRelBannerResponseItem mBannerResponseItem) {
        super(mBannerResponseItem);
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {

        NativeAd ad = new NativeAd(activity.get());

        ad.setAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBannerInterface) {

                // An ERROR status counts as failure; any other status is treated as a loaded ad.
                if (receivedBannerInterface.getStatus() == BannerStatus.ERROR)
                    onAmrFail();
                else {
                    // mAd gets the received native ad, not the NativeAd loader, and
                    // getNativeAdView later casts it to BannerNativeAd.
                    mAd = receivedBannerInterface.getNativeAd();
                    onAmrReady();
                }
            }
        });


        ad.getAdSettings().setPublisherId(Long.parseLong(PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(PrineRelSDKSettings.getSmaatoUserSettings());
        ad.asyncLoadNewBanner();

        return true;
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {

        // Zone size maps as follows: Banner_728x90 gives LEADERBOARD, Banner_320x250 gives
        // MEDIUMRECTANGLE, and any other zone keeps DEFAULT.
        AdDimension size = AdDimension.DEFAULT;
        if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().Banner_728x90) {
            size = AdDimension.LEADERBOARD;
        } else if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().Banner_320x250) {
            size = AdDimension.MEDIUMRECTANGLE;
        }

        final BannerView ad = new BannerView(activity.get());
        // Scaling and auto reload are both off, so the view keeps the single ad fetched by this
        // call at its set dimension.
        ad.setScalingEnabled(false);
        ad.addAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBannerInterface) {
                if (receivedBannerInterface.getStatus() == BannerStatus.ERROR) {
                    onAmrFail();
                } else {
                    mAd = ad;
                    onAmrReady();
                }
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.getAdSettings().setAdDimension(size);
        ad.setUserSettings(PrineRelSDKSettings.getSmaatoUserSettings());
        ad.setAutoReloadEnabled(false);
        ad.asyncLoadNewBanner();

        // True only means the request was sent; the result comes through the listener.
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    /**
     * Requires mAd to hold the BannerView stored on a successful banner load.
     */
    @Override
    protected void destroyBanner() {
        ((BannerView) mAd).destroy();
    }

    @Override
    protected View getNativeAdView(LayoutInflater layoutInflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {

        // Valid only after a native load, when mAd holds the received BannerNativeAd.
        final BannerNativeAd ad = (BannerNativeAd) mAd;
        View nativeView = layoutInflater.inflate(binder.layoutId, null);


        // Each image is loaded only when its URL is present. The cover is drawn into both the back
        // image and main image views.
        if (ad.getIconImageUrl() != null){
            PrinerelImageLoader
                    .getInstance()
                    .loadAdIcon(ad.getIconImageUrl(),
                            binder.rounded,
                            nativeView.findViewById(binder.iconImageId));
        }

        if (ad.getMainImageUrl() != null)
            PrinerelImageLoader
                    .getInstance()
                    .loadAdCover(ad.getMainImageUrl(),
                            binder.rounded,
                            nativeView.findViewById(binder.backImageId),
                            nativeView.findViewById(binder.mainImageId)
                            );

        TextView desc = nativeView.findViewById(binder.textId);
        // The description view is optional, but the layout must contain the title and
        // call-to-action views, because both are used without a null check.
        if(desc!=null)
            desc.setText(ad.getText());

        TextView title = nativeView.findViewById(binder.titleId);
        title.setText(ad.getTitle());

        TextView cta = nativeView.findViewById(binder.callToActionId);
        cta.setText(ad.getClickToActionText());
        cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click is reported before the browser opens. FLAG_ACTIVITY_NEW_TASK is needed
                // because the intent is started from PrineRel's context rather than from an
                // Activity.
                onAmrClick();

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickToActionUrl()));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrineRel.getInstance().getContext().startActivity(browserIntent);
            }
        });


        return nativeView;

    }
}
