/*
 * Binds installed-package entries to RecyclerView rows using the apk_updater_adpt layout. Each row
 * shows the icon, the label, the package name, the version and the first-install and last-update
 * times. Icon and label come from the PackageManager given at construction, and the times are
 * formatted to minute precision. A tap on the card or on the update text starts AppUpdateInfo with
 * the row's PackageInfo under "Info". The list passed in is kept as the live data source rather
 * than copied.
 */
package com.app.updater.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.updater.AppUpdateInfo;
import com.app.updater.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this initial list with its argument, null included.
     */
    ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();
    PackageManager packageManager;

    public SystemAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageInfoArrayList = packageInfoArrayList;
        this.packageManager = packageManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row inflates against the parent without attaching, as RecyclerView needs for it to
        // add the view itself.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.apk_updater_adpt, parent, false);
        return new MyViewHolder(view);
    }
    @SuppressLint("SimpleDateFormat")
    private String setDateFormat(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date));
    }

    @Override
    public void onBindViewHolder(SystemAdapter.MyViewHolder holder, int position) {
        // getItem's Object result is cast back to PackageInfo; an out-of-range position throws
        // IndexOutOfBoundsException.
        final PackageInfo packageInfo = (PackageInfo) getItem(position);
        // Icon and label both need a non-null applicationInfo on the entry.
        Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        final String apkName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        String Package = packageInfo.packageName;
        holder.icon_iv.setImageDrawable(icon);
        holder.apkName.setText(apkName);
        Log.e("$apkName",apkName);
        holder.package_tv.setText(Package);
        // Both times are millisecond timestamps from PackageInfo, shown after fixed text prefixes.
        holder.install_tv.setText("Installed:"+setDateFormat(packageInfo.firstInstallTime));
        holder.lastmodify.setText("Last Modified:"+setDateFormat(packageInfo.lastUpdateTime));

        // A null versionName is rendered as "Version:null" by string concatenation.
        holder.version_tv.setText("Version:"+packageInfo.versionName);
        // Fresh listeners on each bind make a recycled holder open the entry now shown in it, not
        // the one it held before.
        holder.App_Updater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AppUpdateInfo.class);
                // Sending the Parcelable PackageInfo whole lets AppUpdateInfo read every field
                // under "Info" without another lookup.
                intent.putExtra("Info", packageInfo);
                context.startActivity(intent);
            }
        });
        holder.app_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AppUpdateInfo.class);
                intent.putExtra("Info", packageInfo);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Helper used by onBindViewHolder; it does not override an adapter method.
     */
    public Object getItem(int position) {
        return packageInfoArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Row count follows the held list's size.
        return packageInfoArrayList.size();
    }

    /**
     * Resolves each child view once when a row is created; every id must be present in
     * apk_updater_adpt or that field stays null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_iv;
        TextView apkName, package_tv, lastmodify, install_tv, version_tv, app_update;
        CardView App_Updater;

        public MyViewHolder(View view) {
            super(view);
            this.apkName = (TextView) view.findViewById(R.id.app_name);
            this.package_tv = (TextView) view.findViewById(R.id.pkg_name);
            this.icon_iv = (ImageView) view.findViewById(R.id.app_icon);
            this.install_tv = (TextView) view.findViewById(R.id.installed_date);
            this.lastmodify = (TextView) view.findViewById(R.id.lastModified_date);
            this.version_tv = (TextView) view.findViewById(R.id.v_name);
            this.App_Updater=(CardView)view.findViewById(R.id.App_Updater);
            this.app_update=(TextView)view.findViewById(R.id.update);
        }
    }
}
