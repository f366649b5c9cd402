// Stand-in for the MoPub SDK.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.mopub.common.MoPub;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
        void onBannerClicked(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
    }
    private String adUnitId;
    private BannerAdListener listener;
    public MoPubView(Context context) { super(context); }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }
    public void setKeywords(String keywords) { MoPub.log("setKeywords", keywords); }
    public void setLocation(Location location) { MoPub.log("setLocation", location); }
    /**
     * Autorefresh is ignored, and loadAd answers at once from the id alone, whereas the real
     * MoPubView refreshes and fetches ads over the network.
     */
    public void setAutorefreshEnabled(boolean enabled) {}
    public void loadAd() {
        if (TextUtils.isEmpty(adUnitId))
            listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        else
            listener.onBannerLoaded(this);
    }
    public void destroy() { MoPub.log("destroy", adUnitId); }
}
