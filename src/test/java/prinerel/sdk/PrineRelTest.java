/*
 * Robolectric tests that start PrineRel before each test with ids for MOPUB, STARTAPP and SMAATO,
 * then drive each adapter. Each test checks the events its listener collects and the call lines
 * logged under each network's tag. The helpers build response items, a binder for the native
 * layout, and a native view's title, text and call to action joined with spaces.
 */
package prinerel.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static prinerel.sdk.model.PrineRelBannerResponseItem.*;

import prinerel.sdk.adnetwork.*;
import prinerel.sdk.base.*;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;
import com.smaato.soma.BannerView;
import com.smaato.soma.internal.nativead.BannerNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.*;
import java.util.stream.Collectors;

/** Each job through the adapters, with PrineRel started as the app does. */
@RunWith(RobolectricTestRunner.class)
public class PrineRelTest {

    public static class AppActivity extends Activity {}

    private final PrineRelConfiguration configuration = new PrineRelConfiguration().setUseHttps(true)
            .setInitId("MOPUB", "m").setInitId("STARTAPP", "s1").setInitId("SMAATO", "11", "22");
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void startPrineRel() {
        // Clears the keywords, because PrineRelSDKSettings keeps them in a static field across
        // tests.
        PrineRelSDKSettings.setKeywords();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Robolectric gives each test a new Application, so this start sees a new context, clears
        // the adapters and initializes MoPub and StartApp again. The activity is built before
        // start registers the lifecycle callbacks, so its own start and resume are not relayed.
        PrineRel.getInstance().start(activity, configuration);
    }

    /**
     * Joins every message logged under the tag with newlines, oldest first.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static PrineRelBannerResponseItem item(String adSpaceId, int zoneType) {
        PrineRelBannerResponseItem item = new PrineRelBannerResponseItem();
        item.AdSpaceId = adSpaceId;
        item.ZoneType = zoneType;
        return item;
    }

    /**
     * Points at every view of prinerel_native_ad; rounded stays false unless a test sets it.
     */
    private static PrineRelViewBinder binder() {
        PrineRelViewBinder binder = new PrineRelViewBinder();
        binder.layoutId = R.layout.prinerel_native_ad;
        binder.titleId = R.id.ad_title;
        binder.textId = R.id.ad_text;
        binder.iconImageId = R.id.ad_icon;
        binder.mainImageId = R.id.ad_main;
        binder.backImageId = R.id.ad_back;
        binder.callToActionId = R.id.ad_call_to_action;
        return binder;
    }

    /**
     * For title T, text X and call to action Go, this gives "T X Go".
     */
    private static String texts(View view) {
        return ((TextView) view.findViewById(R.id.ad_title)).getText() + " " + ((TextView) view.findViewById(R.id.ad_text)).getText()
                + " " + ((TextView) view.findViewById(R.id.ad_call_to_action)).getText();
    }

    @Test
    public void startInitializesEachNetworkOnce() {
        // Both networks are already initialized, so this second start is skipped for them. MoPub
        // logs one initialization, and StartApp shows only the first id, s1. SMAATO has no init
        // adapter.
        PrineRel.getInstance().start(activity, new PrineRelConfiguration().setInitId("MOPUB", "m").setInitId("STARTAPP", "s2"));
        assertEquals("initializeRewardedVideo(" + activity + ")", log("MoPub"));
        assertEquals("init(" + activity + ", s1, false)\ndisableSplash()\ndisableAutoInterstitial()", log("StartApp"));
    }

    @Test
    public void appActivitiesLifecycleReachesMopub() {
        // A plain android.app.Activity, whose class is outside the app's package; none of its
        // lifecycle appears in the MoPub log.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        // a is "(activity)\n" for the AppActivity. The log must show onStart through onDestroy for
        // it, and no onCreate, because onActivityCreated relays nothing.
        String a = "(" + Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy().get() + ")\n";
        assertEquals("initializeRewardedVideo(" + activity + ")\nonStart" + a + "onResume" + a + "onPause" + a + "onStop" + a + "onDestroy" + a,
                log("MoPub") + "\n");
    }

    @Test
    public void backPressReachesNetworksThenTheActivity() {
        // True because at least one network handled the press; both logs ending in onBackPressed
        // show that every adapter was asked.
        assertTrue(PrineRel.getInstance().onBackPressed(activity));
        assertTrue(log("MoPub").endsWith("onBackPressed(" + activity + ")"));
        assertTrue(log("StartApp").endsWith("onBackPressed(" + activity + ")"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mopubBannerGetsKeywordsLocationAndHttps() {
        // Grants location and places a gps fix, then starts again, because the start in @Before
        // ran without permission and left PrineRelLocation null.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("gps");
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation("gps", here);
        PrineRel.getInstance().start(activity, configuration);
        // Set after start but before load; the MoPub log shows them joined with a comma and no
        // space, as sport,music.
        PrineRelSDKSettings.setKeywords("sport", "music");
        PrineRelMopubBannerAdapter ad = new PrineRelMopubBannerAdapter(item("b1", BANNER));
        ad.setListener(events::add);
        ad.load(activity, null);
        // The ready event is already there right after load, so this load answers synchronously.
        assertEquals(List.of("ready"), events);
        assertTrue(ad.getAdView(activity) instanceof MoPubView);
        assertTrue(log("MoPub").endsWith("useHttps(true)\nsetLocation(" + here + ")\nsetKeywords(sport,music)"));
        ad.destroy();
        assertTrue(log("MoPub").endsWith("destroy(b1)"));
    }

    @Test
    public void mopubNativeAdShowsTheAdAndReportsClicks() {
        NativeAd.title = "T";
        NativeAd.text = "X";
        NativeAd.callToAction = "Go";
        PrineRelMopubBannerAdapter ad = new PrineRelMopubBannerAdapter(item("n1", NATIVE));
        ad.setListener(events::add);
        ad.load(activity, binder());
        // ad_mopub is the AdChoices view; getAdView makes it visible and destroy hides it again.
        View view = ad.getAdView(activity), adChoices = view.findViewById(R.id.ad_mopub);
        assertEquals("T X Go", texts(view));
        assertEquals(View.VISIBLE, adChoices.getVisibility());
        view.performClick();
        assertEquals(List.of("ready", "click"), events);
        ad.destroy();
        assertEquals(View.GONE, adChoices.getVisibility());
        assertTrue(log("MoPub").endsWith("destroy(T)"));
    }

    @Test
    public void mopubInterstitialIsShownUntilClosedAndVideoCompletes() {
        // INTERSTITIAL is 2 and VIDEO is 3, which gives ids f2 and f3. The interstitial gives
        // ready then dismiss. The video gives ready, complete (from the completed callback) and
        // dismiss (from closed); shown and started add nothing.
        for (int zoneType : new int[]{INTERSTITIAL, VIDEO}) {
            PrineRelMopubFullScreenAdapter ad = new PrineRelMopubFullScreenAdapter(item("f" + zoneType, zoneType));
            ad.setListener(events::add);
            ad.load(activity);
            ad.show();
            ad.destroy();
        }
        assertEquals(List.of("ready", "dismiss", "ready", "complete", "dismiss"), events);
        assertTrue(log("MoPub").contains("destroy(f" + INTERSTITIAL + ")"));
    }

    @Test
    public void mopubEmptyIdsAndMissingBinderFail() {
        // An empty ad unit id fails, and the banner's view is destroyed during load, which logs
        // the empty id as destroy().
        PrineRelMopubBannerAdapter callBack = new PrineRelMopubBannerAdapter(item("", BANNER));
        callBack.setListener(events::add);
        callBack.load(activity, null);
        assertTrue(log("MoPub").endsWith("destroy()"));
        // A native load without a binder returns false. No listener is set here, so nothing is
        // recorded.
        assertFalse(new PrineRelMopubBannerAdapter(item("n1", NATIVE)).load(activity, null));
        // These full-screen adapters have no listener of their own, so their results reach events
        // only through callBack. That gives fail for the empty interstitial, fail for the empty
        // video and ready for i1, after the banner's own fail.
        new PrineRelMopubFullScreenAdapter(item("", INTERSTITIAL), callBack).load(activity);
        new PrineRelMopubFullScreenAdapter(item("", VIDEO), callBack).load(activity);
        new PrineRelMopubFullScreenAdapter(item("i1", INTERSTITIAL), callBack).load(activity);
        assertEquals(List.of("fail", "fail", "fail", "ready"), events);
    }

    @Test
    public void smaatoBannerSizeFollowsTheZoneSizeAndAdspaceZeroFails() {
        // Size code 1 gives LEADERBOARD, 2 gives MEDIUMRECTANGLE and 0 gives DEFAULT. Each ad
        // space is the first character of its expected load line, so the last item uses ad space 0
        // and fails.
        int[] sizes = {PrineRelManager.getInstance().Banner_728x90, PrineRelManager.getInstance().Banner_320x250, 0, 0};
        String[] loads = {"5, LEADERBOARD", "5, MEDIUMRECTANGLE", "5, DEFAULT", "0, DEFAULT"};
        for (int i = 0; i < 4; i++) {
            PrineRelBannerResponseItem item = item(loads[i].substring(0, 1), BANNER);
            item.ZoneSize = sizes[i];
            PrineRelSmaatoBannerAdapter ad = new PrineRelSmaatoBannerAdapter(item);
            ad.setListener(events::add);
            ad.load(activity, null);
            // 11 is the first SMAATO init id in the configuration.
            assertTrue(log("Smaato").endsWith("asyncLoadNewBanner(11, " + loads[i] + ")"));
            // The failed fourth load is not asked for a view.
            assertTrue(i == 3 || ad.getAdView(activity) instanceof BannerView);
        }
        assertEquals(List.of("ready", "ready", "ready", "fail"), events);
    }

    @Test
    public void smaatoNativeAdShowsTextAndImagesAndOpensItsUrl() throws InterruptedException {
        BannerNativeAd.title = "T";
        BannerNativeAd.text = "X";
        BannerNativeAd.clickToActionText = "Go";
        BannerNativeAd.clickToActionUrl = "http://ad";
        // A local png given as a file URI, so the images load without a network.
        BannerNativeAd.iconImageUrl = BannerNativeAd.mainImageUrl = new File("src/main/res/drawable/ad_choices.png").toURI().toString();
        PrineRelViewBinder binder = binder();
        binder.rounded = true;
        PrineRelSmaatoBannerAdapter ad = new PrineRelSmaatoBannerAdapter(item("7", NATIVE));
        ad.setListener(events::add);
        ad.load(activity, binder);
        View view = ad.getAdView(activity);
        assertEquals("T X Go", texts(view));
        ImageView icon = view.findViewById(R.id.ad_icon), back = view.findViewById(R.id.ad_back);
        // Images come from other threads through the main looper. The loop idles the looper every
        // 10 ms, for at most 500 rounds (about 5 seconds), until both views have a drawable.
        for (int i = 0; i < 500 && (icon.getDrawable() == null || back.getDrawable() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
        assertNotNull(back.getDrawable());
        // The click gives "click" and starts an ACTION_VIEW intent for clickToActionUrl.
        // Robolectric records that intent, and getNextStartedActivity reads it back.
        view.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals(List.of("ready", "click"), events);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://ad", intent.getAction() + " " + intent.getDataString());
    }
}
