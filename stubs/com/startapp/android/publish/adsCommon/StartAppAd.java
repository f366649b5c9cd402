// Stand-in for the StartApp SDK.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

/**
 * Methods only log here, and no ads change.
 */
public class StartAppAd {
    public static void disableSplash() { Log.i("StartApp", "disableSplash()"); }
    public static void disableAutoInterstitial() { Log.i("StartApp", "disableAutoInterstitial()"); }
    public static void onBackPressed(Activity activity) { Log.i("StartApp", "onBackPressed(" + activity + ")"); }
}
