/*
 * Robolectric tests for the three info screens. Each screen is built through its lifecycle with a
 * package under "Info", its action button is clicked, and the intent it started, or the toast it
 * showed, is checked. The package comes from MainActivityTest.install, which also registers it
 * with the shadow package manager so the base screen can read its label and icon. The active
 * network is set on the shadow ConnectivityManager to drive the update screen's online and offline
 * paths.
 */
package com.app.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Each screen started as a row starts it, with the row's PackageInfo under "Info".
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoScreensTest {
    /**
     * Created with each test instance, so every test registers the same package again before
     * opening a screen.
     */
    private final PackageInfo alpha = MainActivityTest.install("com.example.alpha", "Alpha", 0);

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("Info", alpha);
        // setup() runs create, start and resume, so onCreate has filled the name, package and
        // button views before the test reads them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the screen's button and returns what it started, or null. */
    private static Intent tap(Activity screen) {
        screen.findViewById(R.id.action).performClick();
        // getNextStartedActivity takes the intent off the queue, so each tap reports only what it
        // started itself; null means the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void setActiveNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    @Test
    public void updateOnlineOpensTheStorePage() {
        AppUpdateInfo screen = open(AppUpdateInfo.class);
        assertEquals("Alpha", ((TextView) screen.findViewById(R.id.app_name)).getText().toString());
        assertEquals("com.example.alpha", ((TextView) screen.findViewById(R.id.pkg_name)).getText().toString());
        assertEquals("Update", ((TextView) screen.findViewById(R.id.action)).getText().toString());
        Intent started = tap(screen);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.alpha", started.getDataString());
    }

    @Test
    public void updateOfflineStartsNothingAndSaysSo() {
        AppUpdateInfo screen = open(AppUpdateInfo.class);
        // A null active network is the plain offline case: no intent and a no-internet toast.
        setActiveNetwork(null);
        assertNull(tap(screen));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // A Wi-Fi network that is still connecting counts as offline too: the second tap starts
        // nothing and shows a second toast, giving a count of two.
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertNull(tap(screen));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void shareSendsTheStoreLinkThroughTheChooser() {
        Intent chooser = tap(open(AppShareInfo.class));
        // The share screen starts the chooser, and the real send intent travels inside it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Alpha"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.example.alpha"));
    }

    @Test
    public void uninstallAsksAndroidToDeleteThePackage() {
        Intent started = tap(open(AppUninstallInfo.class));
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.alpha", started.getDataString());
    }
}
