// Stand-in for the Facebook SDK's event logger: it writes each event to the Android log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    /**
     * Empty here; the SDK logs an app activation event.
     */
    public static void activateApp(Context context) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + (parameters == null ? "" : " " + parameters));
    }
}
