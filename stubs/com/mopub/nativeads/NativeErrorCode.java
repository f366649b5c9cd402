// Stand-in for the MoPub SDK.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
