/*
 * Robolectric tests that install two user apps and one system app on the shadow package manager,
 * start MainActivity through its lifecycle and check each button's list and where its rows lead.
 * rows() reads the RecyclerView's laid-out children keyed by the app name each shows, and
 * assertOpens taps a view and checks the started screen and the package under "Info". The @Config
 * height keeps every row laid out. The default time zone is forced to UTC before each start and
 * restored after, so formatted install and update times match fixed strings on any host.
 */
package com.app.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Starts the app as Android would, on packages that the run installs: the README's start command.
 * The screen is tall enough for every row to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    private final TimeZone timeZone = TimeZone.getDefault();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Builds a PackageInfo with a fixed version and fixed install and update times, registers it
     * with the shadow package manager and returns it; AppInfoScreensTest reuses it for its own
     * package.
     */
    static PackageInfo install(String packageName, String label, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "2.1";
        packageInfo.firstInstallTime = 1583417220000L; // 2020-03-05 14:07 UTC
        packageInfo.lastUpdateTime = 1609502400000L; // 2021-01-01 12:00 UTC
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        return packageInfo;
    }

    @Before
    public void start() {
        // Set before the activity is built, so the rows format their times in UTC whatever the
        // host's zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        install("com.example.alpha", "Alpha", 0);
        install("com.example.beta", "Beta", 0);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs pending main-thread work so the first list has been laid out before a test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    /** The rows now shown, by the app name that each shows. */
    private Map<String, View> rows() {
        // Idling first means a list swapped by a button press has been laid out before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Two rows with the same label would collapse into one entry; the labels installed
            // here are all distinct.
            rows.put(text(row, R.id.app_name), row);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void show(int button) {
        activity.findViewById(button).performClick();
    }

    /** Taps the view, then checks that it opened the screen with the row's package under "Info". */
    private void assertOpens(View view, Class<?> screen, String packageName) {
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent names its target by class name, so the screen class is compared by
        // name.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(packageName, ((PackageInfo) started.getParcelableExtra("Info")).packageName);
    }

    /** The list shows the user apps alone, and Beta's card and action text open the screen. */
    private void assertUserRowsOpen(int action, String word, Class<?> screen) {
        Map<String, View> rows = rows();
        assertTrue(rows.keySet().containsAll(Arrays.asList("Alpha", "Beta")));
        assertFalse(rows.containsKey("Settings"));
        View beta = rows.get("Beta");
        assertEquals(word, text(beta, action));
        assertOpens(beta, screen, "com.example.beta");
        // Both the whole row and its action view are tapped, and each must start the same screen
        // for the same package.
        assertOpens(beta.findViewById(action), screen, "com.example.beta");
    }

    @Test
    public void eachButtonShowsItsListAndRowsOpenTheirScreens() {
        assertUserRowsOpen(R.id.update, "Update", AppUpdateInfo.class);
        View alpha = rows().get("Alpha");
        assertEquals("com.example.alpha", text(alpha, R.id.pkg_name));
        assertEquals("Version:2.1", text(alpha, R.id.v_name));
        assertEquals("Installed:2020-03-05 14:07", text(alpha, R.id.installed_date));
        assertEquals("Last Modified:2021-01-01 12:00", text(alpha, R.id.lastModified_date));

        show(R.id.btnSystem);
        Map<String, View> rows = rows();
        // The system list holds Settings alone, and its row uses the update action view, as the
        // rows of the updates list do.
        assertEquals(Collections.singleton("Settings"), rows.keySet());
        assertOpens(rows.get("Settings").findViewById(R.id.update), AppUpdateInfo.class, "com.android.settings");

        show(R.id.btnShare);
        assertUserRowsOpen(R.id.tShare, "Share", AppShareInfo.class);
        show(R.id.btnUninstall);
        assertUserRowsOpen(R.id.uninstall, "Uninstall", AppUninstallInfo.class);
    }

    @Test
    public void anAppRemovedWhileAwayIsGoneOnReturn() {
        show(R.id.btnUninstall);
        assertTrue(rows().containsKey("Beta"));
        // Pausing and stopping before the delete, then restarting and resuming, reaches
        // MainActivity.onResume, which rereads the packages and rebuilds the list kept in
        // shownList.
        controller.pause().stop();
        shadowOf(activity.getPackageManager()).deletePackage("com.example.beta");
        controller.restart().resume();
        Map<String, View> rows = rows();
        assertFalse(rows.containsKey("Beta"));
        // Alpha's row still carries the uninstall action, so the rebuilt list is the uninstall one
        // and not the default update list.
        assertNotNull(rows.get("Alpha").findViewById(R.id.uninstall));
    }
}
