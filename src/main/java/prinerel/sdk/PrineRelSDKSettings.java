/*
 * Keeps one app-wide keyword list in a static field and joins it with commas on each call. The
 * result is either MoPub's keyword string or a new Smaato UserSettings, and an empty list gives an
 * empty string.
 */
package prinerel.sdk;

import android.text.TextUtils;

import com.smaato.soma.UserSettings;

/** The app's targeting keywords, in each network's form. */
public class PrineRelSDKSettings {

    private static String[] keywords = {};

    public static void setKeywords(String... targetingKeywords) { keywords = targetingKeywords; }

    public static String getMopubKeywords() { return TextUtils.join(",", keywords); }

    public static UserSettings getSmaatoUserSettings() {
        UserSettings settings = new UserSettings();
        settings.setKeywordList(TextUtils.join(",", keywords));
        return settings;
    }
}
