// Stand-in for the MoPub SDK.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
