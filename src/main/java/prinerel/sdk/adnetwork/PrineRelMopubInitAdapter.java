/*
 * Sets up MoPub rewarded video and forwards the host activity's lifecycle events to MoPub. Each
 * lifecycle method except onBackPressed returns early when ignoreInLifeCycle says to skip that
 * activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideos;

public class PrineRelMopubInitAdapter extends PrineRelAdNetworkInitInterface {


    public PrineRelMopubInitAdapter() {
        super(true, 0, 16, true);
    }

    @Override
    public void initialize(Activity activity, String[] init_id) {
        // The initialized flag is set first, so the adapter counts as initialized even if the
        // MoPub call after it throws; init_id is not used.
        setAsInitialized();
        MoPubRewardedVideos.initializeRewardedVideo(activity, new MediationSettings[0]);
    }

    @Override
    public String getVersion() {
        //SDK_VERSION
        return "4.18.0";
    }

    @Override
    public void onStart(Activity activity) {
        // The same skip check guards every lifecycle forward below.
        if (ignoreInLifeCycle(activity))
            return;
        MoPub.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (ignoreInLifeCycle(activity))
            return;
        MoPub.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (ignoreInLifeCycle(activity))
            return;
        MoPub.onPause(activity);


    }

    @Override
    public void onStop(Activity activity) {
        if (ignoreInLifeCycle(activity))
            return;
        MoPub.onStop(activity);

    }

    @Override
    public void onDestroy(Activity activity) {
        if (ignoreInLifeCycle(activity))
            return;
        MoPub.onDestroy(activity);

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        MoPub.onBackPressed(activity);
        return true;
    }
}
