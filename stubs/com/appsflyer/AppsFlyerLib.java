// Stand-in for the AppsFlyer attribution SDK, which is not served here: events logged through it
// go nowhere.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Not sent anywhere: there is no attribution service in this build. */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
