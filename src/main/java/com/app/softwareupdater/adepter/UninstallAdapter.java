/*
 * Shows PackageInfo records in uninstall_apk_updater_adpt rows with the icon, label, package name,
 * version, install time and last-update time. The card and the uninstall text both open
 * AppUninstallInfo for that row, carrying the PackageInfo as the "Info" extra. The caller's list
 * is kept by reference and backs getItem and getItemCount, so it must not change without notifying
 * the adapter.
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

import com.app.updater.AppUninstallInfo;
import com.app.updater.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UninstallAdapter extends RecyclerView.Adapter<UninstallAdapter.MyViewHolder> {

    Context context;
    PackageManager packageManager;
    /**
     * Overwritten by the constructor with the caller's list rather than filled from it.
     */
    ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();

    public UninstallAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageInfoArrayList = packageInfoArrayList;
        this.packageManager = packageManager;
    }

    @Override
    public UninstallAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot false lets the parent supply layout params while the RecyclerView attaches
        // the row itself.
        View view =  inflater.inflate(R.layout.uninstall_apk_updater_adpt, parent, false);
        return new UninstallAdapter.MyViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    private String setDateFormat(long milliSeconds){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date resultdate = new Date(milliSeconds);
        String formatedDate = sdf.format(resultdate);
        return formatedDate;
    }

    @Override
    public void onBindViewHolder(UninstallAdapter.MyViewHolder holder, final int position) {
        // Restores PackageInfo from getItem's Object result; an index outside the list throws
        // IndexOutOfBoundsException.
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
        // A null versionName shows as "Version:null".
        holder.version_tv.setText("Version:"+packageInfo.versionName);

        // The final packageInfo is captured by both listeners, and rebinding a recycled row
        // installs fresh listeners for its new record.
        holder.App_Updater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AppUninstallInfo.class);
                i.putExtra("Info",packageInfo);
                context.startActivity(i);
            }
        });

        holder.app_uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AppUninstallInfo.class);
                i.putExtra("Info",packageInfo);
                context.startActivity(i);
            }
        });
    }

    public Object getItem(int pos) {
        return packageInfoArrayList.get(pos);
    }

    public long getItemId(int pos) {
        // Returns 0 for each position, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public int getItemCount() {
        return packageInfoArrayList.size();
    }


    //This class is to initialize the Views present in the uninstall_apk_updater_adpt.xml
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView apkName, package_tv, install_tv, version_tv, app_uninstall, lastmodify;
        ImageView icon_iv;
        CardView App_Updater;
        /**
         * Finds each child view once per row; the action text is looked up by the uninstall id,
         * and any id missing from the layout leaves its field null, so binding would then throw.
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
            app_uninstall = (TextView) itemView.findViewById(R.id.uninstall);
        }
    }
}
