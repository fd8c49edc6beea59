package com.app.updater;

import android.content.Intent;
import android.net.Uri;

/**
 * Asks Android to uninstall the app; Android asks the user to confirm.
 */
public class AppUninstallInfo extends AppInfoActivity {

    @Override
    int actionText() {
        return R.string.uninstall;
    }

    @Override
    void act() {
        // The "package:" URI names the app that ACTION_DELETE removes; Android asks for
        // confirmation itself.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageInfo.packageName)));
    }
}
