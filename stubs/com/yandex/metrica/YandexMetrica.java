// Stand-in for AppMetrica, an analytics service that can't be had here: it writes what it is asked
// to do to the Android log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + config.apiKey + " firstActivationAsUpdate=" + config.firstActivationAsUpdate);
    }

    /**
     * Only logs; AppMetrica would track sessions from the application's activity lifecycle.
     */
    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking on");
    }

    public static Reporter getReporter(Context context, String apiKey) {
        return new Reporter(apiKey);
    }

    public static class Reporter {
        private final String apiKey;

        private Reporter(String apiKey) {
            this.apiKey = apiKey;
        }

        public void resumeSession() {
            Log.i(TAG, "resumeSession " + apiKey);
        }

        public void pauseSession() {
            Log.i(TAG, "pauseSession " + apiKey);
        }
    }
}
