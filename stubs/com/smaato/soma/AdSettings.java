// Stand-in for the Smaato SDK.
package com.smaato.soma;

import android.util.Log;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;

public class AdSettings {
    private long publisherId, adspaceId;
    private AdDimension adDimension = AdDimension.DEFAULT;
    public void setPublisherId(long publisherId) { this.publisherId = publisherId; }
    public void setAdspaceId(long adspaceId) { this.adspaceId = adspaceId; }
    public void setAdDimension(AdDimension adDimension) { this.adDimension = adDimension; }
    public ReceivedBannerInterface load(BannerNativeAd nativeAd) {
        Log.i("Smaato", "asyncLoadNewBanner(" + publisherId + ", " + adspaceId + ", " + adDimension + ")");
        // Fails only for a zero adspace id, and no network request is made.
        final BannerStatus status = adspaceId == 0 ? BannerStatus.ERROR : BannerStatus.SUCCESS;
        return new ReceivedBannerInterface() {
            public BannerStatus getStatus() { return status; }
            public BannerNativeAd getNativeAd() { return nativeAd; }
        };
    }
}
