package com.app.updater;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The screen that a row opens: shows the app handed under "Info" and one button that does the
 * screen's job with it.
 */
public abstract class AppInfoActivity extends Activity {
    PackageInfo packageInfo;
    String apkName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // A missing "Info" extra leaves packageInfo null, and the next line then throws, so every
        // caller must put the PackageInfo under exactly this key.
        packageInfo = getIntent().getParcelableExtra("Info");
        // The label is kept in a field because subclasses reuse it; the share screen puts it in
        // its text.
        apkName = getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        ((ImageView) findViewById(R.id.app_icon))
                .setImageDrawable(getPackageManager().getApplicationIcon(packageInfo.applicationInfo));
        ((TextView) findViewById(R.id.app_name)).setText(apkName);
        ((TextView) findViewById(R.id.pkg_name)).setText(packageInfo.packageName);
        Button action = (Button) findViewById(R.id.action);
        action.setText(actionText());
        // act() only runs on a tap, after onCreate has set packageInfo and apkName.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                act();
            }
        });
    }

    /** The button's word, a string resource. */
    abstract int actionText();

    /** What the button does for packageInfo. */
    abstract void act();
}
