/*
 * Lists packages in a RecyclerView with only an icon and a label per row, built from the
 * app_share_adpt layout. Binding resolves both through the stored PackageManager. Tapping the card
 * or the share text opens AppShareInfo, passing the row's PackageInfo under the extra key "Info".
 * The caller's list is held by reference, so its later edits show through getItemCount and
 * getItem.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.updater.AppShareInfo;
import com.app.updater.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.MyViewHolder> {
    Context context;
    /**
     * Overwritten by the constructor's argument, so the empty initial list never survives
     * construction.
     */
    ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();
    PackageManager packageManager;

    public ShareAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageInfoArrayList = packageInfoArrayList;
        this.packageManager = packageManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself; the parent is given
        // only so layout params are resolved.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.app_share_adpt, parent, false);
        return new MyViewHolder(view);
    }
    @SuppressLint("SimpleDateFormat")
    private String setDateFormat(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date));
    }

    @Override
    public void onBindViewHolder(ShareAdapter.MyViewHolder holder, int position) {
        // The cast undoes getItem's Object return type; an index past the end throws from
        // ArrayList.get.
        final PackageInfo packageInfo = (PackageInfo) getItem(position);
        // Both icon and label depend on applicationInfo being present in the entry.
        Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        final String apkName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        holder.icon_iv.setImageDrawable(icon);
        holder.apkName.setText(apkName);

        // Rebinding replaces the previous listener on recycled holders, so each tap uses the
        // packageInfo captured for the current position.
        holder.ShareApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AppShareInfo.class);
                // The whole Parcelable PackageInfo is sent, and AppShareInfo must read the "Info"
                // key to get it back.
                intent.putExtra("Info", packageInfo);
                context.startActivity(intent);
            }
        });
        holder.tShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AppShareInfo.class);
                intent.putExtra("Info", packageInfo);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Public helper, not an adapter override, used by onBindViewHolder to fetch the entry at a
     * position.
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
        // Row count is the held list's current size.
        return packageInfoArrayList.size();
    }

    /**
     * Caches the four child views of one app_share_adpt row when it is inflated; a missing id
     * leaves its field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_iv;
        TextView apkName, tShare;
        CardView ShareApk;

        public MyViewHolder(View view) {
            super(view);
            this.apkName = (TextView) view.findViewById(R.id.app_name);
            this.icon_iv = (ImageView) view.findViewById(R.id.app_icon);
            this.tShare = (TextView) view.findViewById(R.id.tShare);
            this.ShareApk=(CardView)view.findViewById(R.id.ShareApk);
        }
    }
}
