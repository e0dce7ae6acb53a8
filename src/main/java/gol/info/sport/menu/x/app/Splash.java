/*
 * Shows a splash layout for three seconds, then opens MainActivity with a sub id in its
 * "subId1_save" extra. On the first launch, if a network is active, it asks the Facebook SDK for
 * deferred app link data. The callback parses up to three key=value sub ids from the target URI,
 * saves the first in private preferences and logs the outcome as an app event. Yandex AppMetrica
 * is activated on every launch, and its session is paused and resumed with the activity. If the
 * callback has not set subId1 by the time the timer fires, the value saved earlier is passed
 * instead.
 */
package gol.info.sport.menu.x.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {
    private static final String SUBID = "subid";
    private static final String SUBID_EMPTY = "sub_id";
    private AppEventsLogger logger;
    private SharedPreferences sharedPreferences;
    /**
     * Read from the "open_app" preference, which is true until the first onCreate writes false.
     */
    private boolean isFirstApplicationLaunch = true;
    private Uri appLinkTargetUri;
    private String subId1_save = "", subId1 = "", subId2 = "", subId3 = "";
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        sharedPreferences = getPreferences(MODE_PRIVATE);
        isFirstApplicationLaunch = sharedPreferences.getBoolean("open_app", true);
        subId1_save = sharedPreferences.getString("subId1_save", "");
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        logger = AppEventsLogger.newLogger(this);

        // Later launches skip the fetch and depend only on the sub id saved by an earlier one.
        if (isNetworkConnected() && isFirstApplicationLaunch) {
            try {
                AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                            @Override
                            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                                if (appLinkData != null) {
                                    appLinkTargetUri = appLinkData.getTargetUri();
                                    if (appLinkTargetUri != null) {
                                        String strUri = appLinkTargetUri.toString();
                                        // A non-null Uri can still print as an empty string. Then
                                        // the sub ids stay "" and are logged that way below.
                                        if (!strUri.isEmpty()) {
                                            parseAppLinkTargetUri(strUri);
                                        } else {
                                            logEmptyAppLinkTargetUriEvent();
                                        }
                                        try {
                                            // An empty subId1, left when the URI string was empty,
                                            // keeps the value saved earlier instead of erasing it.
                                            if (!subId1.equals("")) {
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putString("subId1_save", subId1);
                                                editor.commit();
                                            }
                                        } catch (Exception e) {
                                        }
                                        logInstallDataEvent(subId1, subId2, subId3);
                                    } else {
                                        logNullAppLinkTargetUriEvent();
                                    }
                                } else {
                                    logNullAppLinkDataEvent();
                                }
                            }
                        }
                );
            } catch (Exception e) {
            }
        }
        // Built on every launch. For non-first launches, handleFirstActivationAsUpdate makes
        // AppMetrica count the activation as an update, not a new install.
        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");
        if (!isFirstApplicationLaunch) {
            configBuilder.handleFirstActivationAsUpdate(true);
        }
        final YandexMetricaConfig config = configBuilder.build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this.getApplication());

        // The flag is cleared without waiting for the fetch callback. The next launch skips the
        // fetch even if this one never delivers data.
        if (isFirstApplicationLaunch) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("open_app", false);
            editor.commit();
        }

        timer = new Timer();
        // Fires once after 3000 ms on the Timer's own thread. The work is posted to the UI thread,
        // and finish() takes the splash off the back stack.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Intent intent = new Intent(Splash.this, MainActivity.class);
                        // An empty subId1 means no fresh app link was parsed in time, so the saved
                        // value is forwarded.
                        if (subId1.equals("")) {
                            intent.putExtra("subId1_save", subId1_save);
                        } else {
                            intent.putExtra("subId1_save", subId1);
                        }
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }, 3000);
    }

    /**
     * Reports the three parsed sub ids under the keys SUBID_1 to SUBID_3 in one APP_LINK_DATA_OK
     * event.
     */
    private void logInstallDataEvent(final String s1, final String s2, final String s3) {
        Bundle params = new Bundle();
        params.putString("SUBID_1", s1);
        params.putString("SUBID_2", s2);
        params.putString("SUBID_3", s3);
        logger.logEvent("APP_LINK_DATA_OK", params);
    }

    private void logNullAppLinkDataEvent() {
        logger.logEvent("APP_LINK_DATA_NULL");
    }

    private void logNullAppLinkTargetUriEvent() {
        logger.logEvent("APP_LINK_TARGET_URI_NULL");
    }

    private void logEmptyAppLinkTargetUriEvent() {
        logger.logEvent("APP_LINK_TARGET_URI_EMPTY");
    }

    // Reads key=value pairs after the scheme, separated by '&', into the sub ids
    private void parseAppLinkTargetUri(String strUri) {
        if (strUri.contains("//")) {
            strUri = strUri.split("//")[1];
        }
        if (strUri.contains("&")) {
            // Keys are not checked here, only positions. The example gives subId1 "a", subId2 "b"
            // and subId3 "c".
            String[] array = strUri.split("&");
            subId1 = pairValue(array, 0);
            subId2 = pairValue(array, 1);
            subId3 = pairValue(array, 2);
        } else {
            if (strUri.contains(SUBID)) {
                subId1 = pairValue(new String[]{strUri}, 0);
            } else {
                subId1 = SUBID_EMPTY;
            }
            subId2 = SUBID_EMPTY;
            subId3 = SUBID_EMPTY;
        }
    }

    // The value of the key=value pair at index, or "sub_id" where that pair or its value is missing
    private String pairValue(String[] pairs, int index) {
        // An index past the end yields an empty pair. So for "a=1&b", both subId2 (no '=') and
        // subId3 (no third pair) become "sub_id".
        String[] pair = index < pairs.length ? pairs[index].split("=") : new String[0];
        return pair.length > 1 ? pair[1] : SUBID_EMPTY;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AppMetrica session is resumed after the superclass call and paused before it in
        // onPause, so it spans only the visible, resumed period.
        YandexMetrica.getReporter(getApplicationContext(), "YOUR_APPMETRICA_API_KEY").resumeSession();
    }

    @Override
    public void onPause() {
        YandexMetrica.getReporter(getApplicationContext(), "YOUR_APPMETRICA_API_KEY").pauseSession();
        super.onPause();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null active network info only shows that some network is connected, not that the
        // fetch will succeed.
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancelling drops the scheduled task if it has not run yet, so a splash closed within
        // three seconds does not launch MainActivity.
        timer.cancel();
        super.onDestroy();
    }
}
