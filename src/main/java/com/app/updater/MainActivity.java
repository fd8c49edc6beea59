/*
 * Shows installed packages in one RecyclerView whose adapter is swapped by four buttons. onResume
 * reads the package list again and splits it by the system flag, then replays the last chosen
 * button so the visible list is rebuilt from fresh data. onClick records which button was pressed
 * and picks the adapter for it. Only SystemAdapter gets the system list; the other three adapters
 * get the user apps.
 */
package com.app.updater;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.updater.adepter.ApkAdapter;
import com.app.updater.adepter.ShareAdapter;
import com.app.updater.adepter.SystemAdapter;
import com.app.updater.adepter.UninstallAdapter;

import java.util.ArrayList;

/**
 * The launcher: splits the installed packages into user and system apps and shows one list per
 * button through the adapters.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    RecyclerView recyclerView;
    ArrayList<PackageInfo> userApps;
    ArrayList<PackageInfo> systemApps;
    /**
     * Id of the last pressed button; it starts on the updates list, and onResume reapplies it so
     * the choice survives leaving and returning.
     */
    int shownList = R.id.btnUpdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnUpdates).setOnClickListener(this);
        findViewById(R.id.btnSystem).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnUninstall).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so an app removed from the uninstall screen is gone.
        userApps = new ArrayList<>();
        systemApps = new ArrayList<>();
        for (PackageInfo packageInfo : getPackageManager().getInstalledPackages(0)) {
            // Only the FLAG_SYSTEM bit decides the split; every package without it lands in the
            // user list.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps.add(packageInfo);
            } else {
                userApps.add(packageInfo);
            }
        }
        // onCreate has already run and wired the buttons, so looking up the saved id hands onClick
        // the real button view.
        onClick(findViewById(shownList));
    }

    @Override
    public void onClick(View view) {
        shownList = view.getId();
        if (shownList == R.id.btnSystem) {
            recyclerView.setAdapter(new SystemAdapter(this, systemApps, getPackageManager()));
        } else if (shownList == R.id.btnShare) {
            recyclerView.setAdapter(new ShareAdapter(this, userApps, getPackageManager()));
        } else if (shownList == R.id.btnUninstall) {
            recyclerView.setAdapter(new UninstallAdapter(this, userApps, getPackageManager()));
        } else {
            // Any other id, btnUpdates included, falls back to the update list.
            recyclerView.setAdapter(new ApkAdapter(this, userApps, getPackageManager()));
        }
    }
}
