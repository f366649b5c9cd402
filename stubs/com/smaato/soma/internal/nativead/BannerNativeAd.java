// Stand-in for the Smaato SDK.
package com.smaato.soma.internal.nativead;

public class BannerNativeAd {
    // What a loaded ad shows: a test or the example sets it before the load.
    public static String title, text, clickToActionText, clickToActionUrl, iconImageUrl, mainImageUrl;
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getClickToActionText() { return clickToActionText; }
    public String getClickToActionUrl() { return clickToActionUrl; }
    public String getIconImageUrl() { return iconImageUrl; }
    public String getMainImageUrl() { return mainImageUrl; }
}
