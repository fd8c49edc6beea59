/*
 * Shows a list of installed packages in a RecyclerView, one card per PackageInfo, built from the
 * apk_updater_adpt layout. For each row, binding asks the stored PackageManager for the icon and
 * label, then fills in the package name, the version and the install and update times as
 * minute-precision dates. Tapping either the card or the update text opens AppUpdateInfo with that
 * row's whole PackageInfo under the extra key "Info". The constructor keeps the caller's list
 * itself, not a copy, so changes the caller makes to it change what the adapter reports.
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

public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.MyViewHolder> {
    Context context;
    /**
     * This empty list is replaced in the constructor, so passing null there leaves the field null
     * and getItemCount would throw.
     */
    ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();
    PackageManager packageManager;

    public ApkAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageInfoArrayList = packageInfoArrayList;
        this.packageManager = packageManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which attaches the view itself.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.apk_updater_adpt, parent, false);
        return new MyViewHolder(view);
    }
    @SuppressLint("SimpleDateFormat")
    private String setDateFormat(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date));
    }

    @Override
    public void onBindViewHolder(ApkAdapter.MyViewHolder holder, int position) {
        // getItem returns Object, so the cast restores the PackageInfo; a position outside the
        // list makes ArrayList.get throw IndexOutOfBoundsException.
        final PackageInfo packageInfo = (PackageInfo) getItem(position);
        // Icon and label both come from applicationInfo, so an entry without it would fail here.
        Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        final String apkName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        String Package = packageInfo.packageName;
        holder.icon_iv.setImageDrawable(icon);
        holder.apkName.setText(apkName);
        Log.e("$apkName",apkName);
        holder.package_tv.setText(Package);
        holder.install_tv.setText("Installed:"+setDateFormat(packageInfo.firstInstallTime));
        holder.lastmodify.setText("Last Modified:"+setDateFormat(packageInfo.lastUpdateTime));

        // Java string concatenation turns a null versionName into "Version:null".
        holder.version_tv.setText("Version:"+packageInfo.versionName);
        // Listeners are set again on every bind, so a recycled holder drops the previous row's
        // click target; packageInfo is final so the anonymous class can capture it.
        holder.App_Updater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AppUpdateInfo.class);
                // PackageInfo is Parcelable, so it travels whole in the Intent; the receiving
                // screen must read it back under the same "Info" key.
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
     * This is a helper of this class, not a RecyclerView.Adapter override; onBindViewHolder is its
     * caller.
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
        // Row count follows the held list's size, so the list must not change without the adapter
        // being notified.
        return packageInfoArrayList.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds only set values; each id must
     * exist in apk_updater_adpt or the matching field is null.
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
