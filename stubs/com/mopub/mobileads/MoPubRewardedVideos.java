// Stand-in for the MoPub SDK.
package com.mopub.mobileads;

import android.app.Activity;
import android.text.TextUtils;
import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import java.util.Collections;

public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener listener;
    public static void initializeRewardedVideo(Activity activity, MediationSettings... settings) {
        MoPub.log("initializeRewardedVideo", activity);
    }
    public static void setRewardedVideoListener(MoPubRewardedVideoListener videoListener) {
        listener = videoListener;
    }
    /**
     * Answers at once from the id alone, whereas the real MoPub fetches the video and calls back
     * later.
     */
    public static void loadRewardedVideo(String adUnitId, MediationSettings... settings) {
        if (TextUtils.isEmpty(adUnitId))
            listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
        else
            listener.onRewardedVideoLoadSuccess(adUnitId);
    }
    // The person watches the video to its end, then closes it.
    public static void showRewardedVideo(String adUnitId) {
        listener.onRewardedVideoStarted(adUnitId);
        listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
        listener.onRewardedVideoClosed(adUnitId);
    }
}
