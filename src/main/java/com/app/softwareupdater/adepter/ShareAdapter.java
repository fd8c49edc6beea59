/*
 * Lists PackageInfo records in app_share_adpt rows that show only the icon and the label, both
 * read from the PackageManager. Tapping the card or the share text opens AppShareInfo with the
 * chosen PackageInfo under the "Info" extra. The caller's list is held by reference and drives the
 * row count, so it must not change without notifying the adapter.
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

    public class ShareAdapter  extends RecyclerView.Adapter<ShareAdapter.MyViewHolder>{

        Context context;
        PackageManager packageManager;
        /**
         * Replaced in the constructor by the caller's list, so the adapter shares that object with
         * the caller.
         */
        ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();

        public ShareAdapter(Context context, ArrayList<PackageInfo> packageInfoArrayList, PackageManager packageManager) {
            this.context = context;
            this.packageInfoArrayList = packageInfoArrayList;
            this.packageManager = packageManager;
        }

        @Override
        public ShareAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only for layout params; attachToRoot false leaves adding the
            // row to the RecyclerView.
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View view =  inflater.inflate(R.layout.app_share_adpt, parent, false);
            return new ShareAdapter.MyViewHolder(view);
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
            // The cast undoes getItem's Object return type; an out-of-range position throws
            // IndexOutOfBoundsException.
            final PackageInfo packageInfo = (PackageInfo) getItem(position);
            Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
            String apkName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();

            holder.icon_iv.setImageDrawable(icon);
            holder.apkName.setText(apkName);

            // Both clickable views send the same intent, so either tap opens the share screen for
            // this row's package.
            holder.ShareApk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, AppShareInfo.class);
                    i.putExtra("Info",packageInfo);
                    context.startActivity(i);

                }
            });

            holder.tShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, AppShareInfo.class);
                    i.putExtra("Info",packageInfo);
                    context.startActivity(i);
                }
            });
        }

        public Object getItem(int pos) {
            return packageInfoArrayList.get(pos);
        }

        public long getItemId(int pos) {
            // Returns 0 for every position, so ids do not distinguish rows.
            return 0;
        }

        @Override
        public int getItemCount() {
            return packageInfoArrayList.size();
        }


        //This class is to initialize the Views present in the app_share_adpt.xml
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView apkName, tShare ;
            ImageView icon_iv;
            CardView ShareApk;

            /**
             * Caches the four child views when the row is created; if the layout lacks one of
             * these ids, that field stays null and binding would fail.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                apkName = (TextView) itemView.findViewById(R.id.app_name);
                icon_iv = (ImageView) itemView.findViewById(R.id.app_icon);
                tShare = (TextView) itemView.findViewById(R.id.tShare);
                ShareApk = (CardView) itemView.findViewById(R.id.ShareApk);
            }
        }
    }
