/*
 * Gives the base screen a share button that sends a plain-text message, built from the app's label
 * and package name, through a system chooser titled with the same share word.
 */
package com.app.updater;

import android.content.Intent;

/**
 * Shares the app's name and store link through the chooser.
 */
public class AppShareInfo extends AppInfoActivity {

    @Override
    int actionText() {
        return R.string.share;
    }

    @Override
    void act() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, apkName, packageInfo.packageName));
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }
}
