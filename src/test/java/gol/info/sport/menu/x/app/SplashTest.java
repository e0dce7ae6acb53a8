/*
 * Tests Splash, the launcher screen, against the stubbed ad and analytics services: the
 * AppLinkData stub takes its answer from the system property that launch sets, and what Splash and
 * the stubs do is read back from the Robolectric log. A first launch fetches the deferred link,
 * logs the sub ids parsed from it and, once its timer runs out, starts MainActivity with the first
 * sub id and stores it. Later launches skip the fetch and hand on the stored value, so a test that
 * launches again for a fresh fetch must first clear the activity's preferences.
 */
package gol.info.sport.menu.x.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** Starts the manifest's launcher screen, Splash, with the deferred link that the ad service answers. */
    private ActivityController<Splash> launch(String link) {
        // The property is JVM-wide, so each launch sets or clears it to keep an earlier link from
        // leaking in.
        if (link == null) {
            System.clearProperty("deferred.app.link");
        } else {
            System.setProperty("deferred.app.link", link);
        }
        // Clearing makes logged() cover only this launch, which the assertFalse checks rely on.
        ShadowLog.clear();
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("gol.info.sport.menu.x.app");
        assertEquals(Splash.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, start).setup();
    }

    /** Waits for the 3 second timer and gives the intent that Splash started. */
    private Intent menuIntent(Splash splash) throws InterruptedException {
        // Real sleeps let the timer's 3 s pass while idling runs what it posted to the main
        // looper; 100 rounds of 100 ms cap the wait near 10 s.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    private String logged() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private void forgetLaunches(Splash splash) {
        // commit() writes synchronously, so the next launch reads the cleared state.
        splash.getPreferences(Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void launchShowsSplashThenOpensMenuWithTheLinkSubId() throws InterruptedException {
        ActivityController<Splash> controller = launch("app://subid=abc");
        Splash splash = controller.get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertTrue(logged().contains("APP_LINK_DATA_OK"));
        assertTrue(logged().contains("resumeSession"));
        controller.pause();
        assertTrue(logged().contains("pauseSession"));

        Intent intent = menuIntent(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("abc", intent.getStringExtra("subId1_save"));
        assertTrue(splash.isFinishing());
        assertEquals("abc", splash.getPreferences(Context.MODE_PRIVATE).getString("subId1_save", ""));
    }

    @Test
    public void linkFormsGiveTheSubIds() {
        Splash splash = launch("app://a=1&b=2&c=3").get();
        // (?s) lets . cross the newlines that logged() joins messages with, and the pattern needs
        // the data line before SUBID_1.
        assertTrue(logged().matches("(?s).*APP_LINK_DATA_OK.*SUBID_1=1.*"));
        assertTrue(logged().contains("SUBID_2=2") && logged().contains("SUBID_3=3"));
        forgetLaunches(splash);
        // Here b has no value and no third pair exists, so sub ids 2 and 3 fall back to sub_id.
        splash = launch("app://a=1&b").get();
        assertTrue(logged().contains("SUBID_1=1") && logged().contains("SUBID_2=sub_id") && logged().contains("SUBID_3=sub_id"));
        forgetLaunches(splash);
        splash = launch("app://subid").get();
        assertTrue(logged().contains("SUBID_1=sub_id"));
        forgetLaunches(splash);
        splash = launch("app://x").get();
        assertTrue(logged().contains("SUBID_1=sub_id") && logged().contains("SUBID_2=sub_id") && logged().contains("SUBID_3=sub_id"));
        forgetLaunches(splash);
        splash = launch(null).get();
        assertTrue(logged().contains("APP_LINK_DATA_NULL"));
        forgetLaunches(splash);
        launch("");
        assertTrue(logged().contains("APP_LINK_TARGET_URI_EMPTY"));
    }

    @Test
    public void laterLaunchFetchesNothingAndHandsOnTheSavedSubId() throws InterruptedException {
        launch("app://subid=abc");
        assertTrue(logged().contains("firstActivationAsUpdate=false"));
        // Preferences from the first launch remain, so xyz is never fetched and abc is still
        // handed on.
        Splash splash = launch("app://subid=xyz").get();
        assertFalse(logged().contains("APP_LINK"));
        assertTrue(logged().contains("firstActivationAsUpdate=true"));
        assertEquals("abc", menuIntent(splash).getStringExtra("subId1_save"));
    }

    @Test
    public void firstLaunchWithoutNetworkFetchesNothingAndIsDone() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = launch("app://subid=abc").get();
        assertFalse(logged().contains("APP_LINK"));
        // Default true makes this pass only if Splash stored false.
        assertFalse(splash.getPreferences(Context.MODE_PRIVATE).getBoolean("open_app", true));
    }
}
