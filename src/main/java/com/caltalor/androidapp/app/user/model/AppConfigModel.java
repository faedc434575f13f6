/*
 * Holds an app configuration response. The top-level envelope has code, msg, success and a
 * DataBean payload. DataBean carries the Android and Google Android version, download URL, alert
 * and update values, plus fields named for search ads, a logo alert and a me ad. Unlike the other
 * models, this class does not extend ApiResponse and declares its own envelope fields. Both
 * classes implement Serializable and every field is a String or a boolean, so the whole object can
 * go through Java serialization. There is no logic, and each value comes back exactly as last set.
 */
package com.caltalor.androidapp.app.user.model;

import java.io.Serializable;

public class AppConfigModel implements Serializable {

    /**
     * code is a String, so it must be compared with equals rather than ==, which compares
     * references.
     */
    private String code;
    /**
     * data is null until setData is called. A call such as getData().isAndroidAlert() needs a null
     * check first, or it throws a NullPointerException.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        /**
         * Fields with an is prefix have accessors named around that prefix. isAndroidAlert is read
         * by isAndroidAlert() and written by setAndroidAlert(). isAndroidUpdate is read by
         * isIsAndroidUpdate() and written by setIsAndroidUpdate(). Renaming any of these changes
         * the bean property names.
         */
        private boolean isAndroidAlert;
        private String androidDownloadURL;
        private String androidVersion;
        private boolean isAndroidUpdate;
        private boolean isGoogleAndroidAlert;
        private String googleAndroidDownloadURL;
        private String googleAndroidVersion;
        private boolean isGoogleAndroidUpdate;
        /**
         * These two fields are public and also have getters and setters, so they can be changed
         * directly without going through the setters.
         */
        public String searchWhiteAdAndroid;
        public String searchBlackAdAndroid;

        /**
         * logoAlert defaults to false when never set, like every boolean field here.
         */
        private boolean logoAlert;

        /**
         * meAd is a boolean read through isMeAd. The two String fields after it, meAdAndroidUrl
         * and meAdAndoird, each have their own getter and setter.
         */
        private boolean meAd;
        private String meAdAndroidUrl;
        private String meAdAndoird;

        public boolean isAndroidAlert() {
            return isAndroidAlert;
        }

        public String getAndroidDownloadURL() {
            return androidDownloadURL;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public boolean isIsAndroidUpdate() {
            return isAndroidUpdate;
        }

        public boolean isGoogleAndroidAlert() {
            return isGoogleAndroidAlert;
        }

        /**
         * This setter writes isGoogleAndroidAlert and drops the is prefix from its name. The
         * setter for the update flag, setIsGoogleAndroidUpdate, keeps the prefix.
         */
        public void setGoogleAndroidAlert(boolean googleAndroidAlert) {
            isGoogleAndroidAlert = googleAndroidAlert;
        }

        public String getGoogleAndroidDownloadURL() {
            return googleAndroidDownloadURL;
        }

        public void setGoogleAndroidDownloadURL(String googleAndroidDownloadURL) {
            this.googleAndroidDownloadURL = googleAndroidDownloadURL;
        }

        public String getGoogleAndroidVersion() {
            return googleAndroidVersion;
        }

        public void setGoogleAndroidVersion(String googleAndroidVersion) {
            this.googleAndroidVersion = googleAndroidVersion;
        }

        public boolean isIsGoogleAndroidUpdate() {
            return isGoogleAndroidUpdate;
        }

        public void setIsGoogleAndroidUpdate(boolean isGoogleAndroidUpdate) {
            this.isGoogleAndroidUpdate = isGoogleAndroidUpdate;
        }

        public String getSearchWhiteAdAndroid() {
            return searchWhiteAdAndroid;
        }

        public void setSearchWhiteAdAndroid(String searchWhiteAdAndroid) {
            this.searchWhiteAdAndroid = searchWhiteAdAndroid;
        }

        public String getSearchBlackAdAndroid() {
            return searchBlackAdAndroid;
        }

        public void setSearchBlackAdAndroid(String searchBlackAdAndroid) {
            this.searchBlackAdAndroid = searchBlackAdAndroid;
        }

        public void setAndroidAlert(boolean androidAlert) {
            isAndroidAlert = androidAlert;
        }

        public void setAndroidDownloadURL(String androidDownloadURL) {
            this.androidDownloadURL = androidDownloadURL;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setIsAndroidUpdate(boolean androidUpdate) {
            isAndroidUpdate = androidUpdate;
        }

        public boolean isLogoAlert() {
            return logoAlert;
        }

        public void setLogoAlert(boolean logoAlert) {
            this.logoAlert = logoAlert;
        }

        public boolean isMeAd() {
            return meAd;
        }

        public void setMeAd(boolean meAd) {
            this.meAd = meAd;
        }

        public String getMeAdAndroidUrl() {
            return meAdAndroidUrl;
        }

        public void setMeAdAndroidUrl(String meAdAndroidUrl) {
            this.meAdAndroidUrl = meAdAndroidUrl;
        }

        public String getMeAdAndoird() {
            return meAdAndoird;
        }

        public void setMeAdAndoird(String meAdAndoird) {
            this.meAdAndoird = meAdAndoird;
        }
    }
}
