/*
 * Shows a list of PackageInfo records in a RecyclerView, one apk_updater_adpt row per record. The
 * caller's list and PackageManager are kept as given. Each bind asks the PackageManager for the
 * icon and label, then fills in the package name, version and two formatted timestamps. Both the
 * card and its update text open AppUpdateInfo with the record attached. Row count and contents
 * come straight from the list, so the list must not change without notifying the adapter.
 */
package com.app.softwareupdater.adepter;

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

public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.MyViewHolder> {

    Context context;
    PackageManager packageManager;
    /**
     * Starts empty, but the constructor replaces it with the caller's list, so the adapter reads
     * that same list object rather than a copy.
     */
    ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();

    public ApkAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageInfoArrayList = packageInfoArrayList;
        this.packageManager = packageManager;
    }

    @Override
    public ApkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params and
        // leaves attaching the row to the RecyclerView.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.apk_updater_adpt, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    private String setDateFormat(long milliSeconds){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date resultdate = new Date(milliSeconds);
        String formatedDate = sdf.format(resultdate);
        return formatedDate;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getItem returns Object, so the cast restores PackageInfo; a position outside the list
        // throws IndexOutOfBoundsException.
        final PackageInfo packageInfo = (PackageInfo) getItem(position);
        Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        String apkName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        String Package = packageInfo.packageName;

        holder.icon_iv.setImageDrawable(icon);
        holder.apkName.setText(apkName);
        Log.e("$apkName", apkName);
        holder.package_tv.setText(Package);
        holder.install_tv.setText("Installed:"+setDateFormat(packageInfo.firstInstallTime));
        holder.lastmodify.setText("Last Modified:"+setDateFormat(packageInfo.lastUpdateTime));
        // A null versionName is concatenated as "Version:null".
        holder.version_tv.setText("Version:"+packageInfo.versionName);

        // The card and the update text both start the same screen, passing the whole PackageInfo
        // as the parcelable "Info" extra.
        holder.App_Updater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AppUpdateInfo.class);
                i.putExtra("Info",packageInfo);
                context.startActivity(i);

            }
        });

        holder.app_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AppUpdateInfo.class);
                i.putExtra("Info",packageInfo);
                context.startActivity(i);
            }
        });
    }

    public Object getItem(int pos) {
        return packageInfoArrayList.get(pos);
    }

    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return packageInfoArrayList.size();
    }


    //This class is to initialize the Views present in the apk_updater_adpt.xml
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView apkName, package_tv, install_tv, version_tv, app_update, lastmodify;
        ImageView icon_iv;
        CardView App_Updater;

        /**
         * Looks up each child view once per inflated row so that later binds reuse these
         * references; an id missing from the layout leaves its field null, and onBindViewHolder
         * would then throw.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            apkName = (TextView) itemView.findViewById(R.id.app_name);
            package_tv = (TextView) itemView.findViewById(R.id.pkg_name);
            icon_iv = (ImageView) itemView.findViewById(R.id.app_icon);
            install_tv = (TextView) itemView.findViewById(R.id.installed_date);
            lastmodify = (TextView) itemView.findViewById(R.id.lastModified_date);
            version_tv = (TextView) itemView.findViewById(R.id.v_name);
            App_Updater = (CardView) itemView.findViewById(R.id.App_Updater);
            app_update = (TextView) itemView.findViewById(R.id.update);
        }
    }
}
