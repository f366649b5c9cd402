// Stand-in for the MoPub SDK.
package com.mopub.network;

import com.mopub.common.MoPub;

public class Networking {
    public static void useHttps(boolean useHttps) { MoPub.log("useHttps", useHttps); }
}
