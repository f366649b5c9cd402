package prinerel.sdk;

/** The ids of a native ad layout's views: R.layout.prinerel_native_ad has them all. */
public class PrineRelViewBinder {

    public int layoutId, titleId, textId, iconImageId, mainImageId, backImageId, callToActionId;
    public boolean rounded;
}
