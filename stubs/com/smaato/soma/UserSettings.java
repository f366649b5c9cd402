// Stand-in for the Smaato SDK.
package com.smaato.soma;

import android.util.Log;

public class UserSettings {
    public void setKeywordList(String keywordList) { Log.i("Smaato", "setKeywordList(" + keywordList + ")"); }
}
