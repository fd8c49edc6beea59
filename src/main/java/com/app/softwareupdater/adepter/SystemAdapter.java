/*
 * Binds a list of PackageInfo records to apk_updater_adpt rows in the same way as ApkAdapter. The
 * icon and label come from the PackageManager, and the package name, version, install time and
 * last-update time come from the record itself. The card and the update text each start
 * AppUpdateInfo with the record as the "Info" extra. The list is the caller's own object, so
 * changes to it need an adapter notification before the RecyclerView sees them.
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

public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.MyViewHolder> {

    Context context;
    PackageManager packageManager;
    /**
     * The constructor overwrites this empty list with the caller's list, which is then read
     * directly by getItem and getItemCount.
     */
    ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();

    public SystemAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageInfoArrayList = packageInfoArrayList;
        this.packageManager = packageManager;
    }

    @Override
    public SystemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so the RecyclerView adds the row itself while the parent
        // still supplies layout params.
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
        // Casts getItem's Object result back to PackageInfo; positions past the end throw
        // IndexOutOfBoundsException.
        final PackageInfo packageInfo = (PackageInfo) getItem(position);
        Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        String apkName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        String Package = packageInfo.packageName;

        holder.icon_iv.setImageDrawable(icon);
        holder.apkName.setText(apkName);
        // Writes the label to the log at error level on every bind, including rebinds of recycled
        // rows.
        Log.e("$apkName", apkName);
        holder.package_tv.setText(Package);
        holder.install_tv.setText("Installed:"+setDateFormat(packageInfo.firstInstallTime));
        holder.lastmodify.setText("Last Modified:"+setDateFormat(packageInfo.lastUpdateTime));
        // If versionName is null the text reads "Version:null".
        holder.version_tv.setText("Version:"+packageInfo.versionName);

        // packageInfo is final so the listener can capture it; each rebind replaces the listener,
        // which keeps a recycled row pointing at its current record.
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
        // Every position gets id 0.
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
         * Resolves each child view once at creation so binds do not search the view tree again.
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
