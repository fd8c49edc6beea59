package com.app.updater;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.app.updater.global.Globals;

/**
 * Opens the app's store page when the phone is online.
 */
public class AppUpdateInfo extends AppInfoActivity {

    @Override
    int actionText() {
        return R.string.update;
    }

    @Override
    void act() {
        // When the phone is offline, nothing is started and a toast says why. The test also treats
        // a network that is still connecting as offline.
        if (Globals.CheckNet(this)) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageInfo.packageName)));
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
