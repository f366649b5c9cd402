package prinerel.sdk.interfaces;

/** What the app hears of an ad: ready, fail, click, and from full-screen ads dismiss and complete. */
public interface PrineRelAdListener {

    void onAdEvent(String event);
}
