/*
 * Starts PrineRel with init ids for MoPub, StartApp and Smaato, then loads a MoPub banner for one
 * ad space into a FrameLayout that fills the screen. The banner's view is added only when its
 * listener hears "ready", so a failed load is only logged and the screen stays empty.
 */
package prinerel.sdk.example;

import prinerel.sdk.adnetwork.PrineRelMopubBannerAdapter;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

/** The app's part: starts PrineRel, shows a MoPub banner and logs its events. */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        PrineRel.getInstance().start(this, new PrineRelConfiguration()
                .setInitId("MOPUB", "example").setInitId("STARTAPP", "200000001").setInitId("SMAATO", "1100000001"));
        PrineRelBannerResponseItem item = new PrineRelBannerResponseItem();
        item.AdSpaceId = "example-banner";
        PrineRelMopubBannerAdapter banner = new PrineRelMopubBannerAdapter(item);
        // Set before load, because PrineRelBannerInterface drops any event that arrives while no
        // listener is set.
        banner.setListener(event -> {
            Log.i("Example", "banner " + event);
            if (event.equals("ready"))
                root.addView(banner.getAdView(this));
        });
        banner.load(this, null);
    }
}
