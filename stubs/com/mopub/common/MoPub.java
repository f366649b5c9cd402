// Stand-in for the MoPub SDK.
package com.mopub.common;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class MoPub {
    /**
     * These calls only log here, whereas the real MoPub passes them on to its lifecycle listeners.
     */
    public static void onCreate(Activity activity) { log("onCreate", activity); }
    public static void onStart(Activity activity) { log("onStart", activity); }
    public static void onResume(Activity activity) { log("onResume", activity); }
    public static void onPause(Activity activity) { log("onPause", activity); }
    public static void onStop(Activity activity) { log("onStop", activity); }
    public static void onDestroy(Activity activity) { log("onDestroy", activity); }
    public static void onBackPressed(Activity activity) { log("onBackPressed", activity); }
    public static void log(String call, Object... args) {
        Log.i("MoPub", call + "(" + TextUtils.join(", ", args) + ")");
    }
}
