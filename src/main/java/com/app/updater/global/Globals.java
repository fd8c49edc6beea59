/*
 * Holds process-wide static settings and key names, plus a connectivity check that asks the system
 * ConnectivityManager about the active network.
 */
package com.app.updater.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Globals {

    public static String strURL = "https://updates.example/app/service/";


    public static String APP_ID = "54";

    public static final String TOKEN="token";
    public static final String SENT_TOKEN_TO_SERVER="sentTokenToServer";
    public static final String EXIT_JSON="exit_json";
    public static final String SHARE_JSON="share_json";
    public static final String SPLASH_JSON="splash_json";


    /**
     * Mutable statics shared by the whole process; the strings stay null until some caller assigns
     * them.
     */
    public static String privacyPolicy;
    public static String accountLink;
    public static boolean isRate =false;

    public static Boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // No active network gives null, which returns false, as does a network that exists but is
        // not connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {

            return false;
        }
    }
}
