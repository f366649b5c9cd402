/*
 * Builds ExampleActivity under Robolectric and checks that, right after setup, a MoPubView is the
 * first child of the activity's FrameLayout, which is the content view's first child. This holds
 * only if the ready event arrives before setup returns.
 */
package prinerel.sdk.example;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExampleTest {

    @Test
    public void showsTheBanner() {
        ShadowLog.stream = System.out;
        ViewGroup root = Robolectric.buildActivity(ExampleActivity.class).setup().get().findViewById(android.R.id.content);
        assertTrue(((ViewGroup) root.getChildAt(0)).getChildAt(0) instanceof MoPubView);
    }
}
