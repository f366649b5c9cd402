/*
 * Initializes the StartApp SDK with the first init id, turns off its splash and automatic
 * interstitials, and forwards back presses to StartApp before passing them on to the activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class PrineRelStartAppInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelStartAppInitAdapter() {
        super(true, 1, 0);
    }

    @Override
    public void initialize(final Activity activity, String[] init_id) {
        // Marked initialized before init runs, so a failure in the calls below does not clear the
        // flag.
        setAsInitialized();
        StartAppSDK.init(activity, init_id[0], false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    @Override
    public String getVersion() {
        return "3.7.1";
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        StartAppAd.onBackPressed(activity);
        // After StartApp handles the back press, the activity's own back handling also runs, and
        // the method always returns true.
        activity.onBackPressed();
        return true;
    }
}
