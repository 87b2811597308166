/*
 * Keeps string settings such as the server URL, user and device ids, secret and version as
 * key-value pairs in one preferences file, chosen by name at construction. Every string setter
 * goes through put and every string getter through get, so all of them share one write path and
 * one default. Timeout and enabled are written directly as an int and a boolean, and this class
 * has no getter for either. Language, password, profile, locale and osName are only read here, so
 * they give "" unless the file already holds that key.
 */
package com.altemex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the SharedPreferences named by sharedId; a getter with nothing stored gives "".
 */
public class BaseConfig {
    private final SharedPreferences prefs;

    public BaseConfig(Context context, String sharedId) {
        // MODE_PRIVATE limits the file to this app, and two instances built with the same sharedId
        // read and write the same entries.
        prefs = context.getSharedPreferences(sharedId, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // Because putString with a null value removes the key, a setting set to null also reads
        // back as "".
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // commit writes to disk before it returns, on the calling thread, and its boolean result
        // is not checked here.
        prefs.edit().putString(key, value).commit();
    }

    public void setTimeout(int value) {
        // Stored as an int, not a string, so this key must be read with getInt; getString on it
        // throws ClassCastException.
        prefs.edit().putInt("timeout", value).commit();
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setEnabled(boolean value) {
        // Stored as a boolean, so this key must be read with getBoolean, never through get.
        prefs.edit().putBoolean("enabled", value).commit();
    }

    public String getServerUrl() {
        return get("serverUrl");
    }

    public void setServerUrl(String url) {
        put("serverUrl", url);
    }

    public String getUserId() {
        return get("userId");
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public String getDeviceId() {
        return get("deviceId");
    }

    public void setDeviceId(String value) {
        put("deviceId", value);
    }

    public void setAppId(String value) {
        put("appId", value);
    }

    public String getSecret() {
        return get("secret");
    }

    public void setSecret(String value) {
        put("secret", value);
    }

    public void setRegion(String value) {
        put("region", value);
    }

    public String getAccount() {
        return get("account");
    }

    public void setAccount(String value) {
        put("account", value);
    }

    public void setChannel(String value) {
        put("channel", value);
    }

    public String getVersion() {
        return get("version");
    }

    public void setVersion(String value) {
        put("version", value);
    }

    public void setSession(String value) {
        put("session", value);
    }

    public String getLanguage() {
        return get("language");
    }

    public String getPassword() {
        return get("password");
    }

    public String getModel() {
        return get("model");
    }

    public void setModel(String value) {
        put("model", value);
    }

    public String getProfile() {
        return get("profile");
    }

    public String getLocale() {
        return get("locale");
    }

    public String getOsName() {
        return get("osName");
    }
}
