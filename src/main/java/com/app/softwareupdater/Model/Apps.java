/*
 * Holds an app's image, name and package as three strings, read and written through plain getters
 * and setters that do no checking.
 */
package com.app.softwareupdater.Model;

//bean class
public class Apps {
    /**
     * All three start null until their setters are called.
     */
    private String app_img, app_name, app_packages;

    public String getApp_img() {
        return app_img;
    }

    public void setApp_img(String app_img) {
        this.app_img = app_img;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packages() {
        return app_packages;
    }

    public void setApp_packages(String app_packages) {
        this.app_packages = app_packages;
    }
}
