/*
 * Wraps Android SharedPreferences with typed getters and setters over one named preferences file
 * per instance. The factory methods build a new wrapper on each call, opening the file
 * "configuration_" plus the given name, or "configuration_0" when none is given, through the
 * application context; Android caches SharedPreferences per name within the process, so wrappers
 * for the same name see the same data. Each write opens its own editor for one change, saved
 * asynchronously by default or synchronously when isCommit is true. Reads fall back to a default
 * when the key is absent.
 */
package com.welvotra.charge.data.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.welvotra.charge.YdApplication;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PreferencesUtil {
    /**
     * Prefix of every file name; changing it leaves values stored under the old names unreachable.
     */
    public static final String DEFAULT_NAME = "configuration_";
    private SharedPreferences preferences;

    public static PreferencesUtil get() {
        // Name "0" gives the file configuration_0, shared by every caller of get().
        return new PreferencesUtil("0");
    }

    public static PreferencesUtil get(String name) {
        return new PreferencesUtil(name);
    }

    private PreferencesUtil(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = YdApplication.getApp().getSharedPreferences(DEFAULT_NAME+name, Context.MODE_PRIVATE);
    }

    public void put(@NonNull String key, @NonNull String value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, @NonNull String value, boolean isCommit) {
        // commit writes to disk before returning and reports success, which is discarded here;
        // apply updates memory at once and writes in the background, so a read right after either
        // call sees the new value.
        if (isCommit) preferences.edit().putString(key, value).commit();
        else preferences.edit().putString(key, value).apply();
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(@NonNull String key, int value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, int value, boolean isCommit) {
        if (isCommit) preferences.edit().putInt(key, value).commit();
        else preferences.edit().putInt(key, value).apply();
    }

    public int getInt(@NonNull String key) {
        // Missing keys return -1, so a stored -1 looks the same as an absent key; use contains to
        // tell them apart.
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void put(@NonNull String key, long value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, long value, boolean isCommit) {
        if (isCommit) preferences.edit().putLong(key, value).commit();
        else preferences.edit().putLong(key, value).apply();
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void put(@NonNull String key, float value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, float value, boolean isCommit) {
        if (isCommit) preferences.edit().putFloat(key, value).commit();
        else preferences.edit().putFloat(key, value).apply();
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, -1);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void put(@NonNull String key, boolean value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, boolean value, boolean isCommit) {
        if (isCommit) preferences.edit().putBoolean(key, value).commit();
        else preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void put(@NonNull String key, @NonNull Set<String> values) {
        put(key, values, false);
    }

    public void put(@NonNull String key, @NonNull Set<String> values, boolean isCommit) {
        if (isCommit) preferences.edit().putStringSet(key, values).commit();
        else preferences.edit().putStringSet(key, values).apply();
    }

    public Set<String> getStringSet(@NonNull String key) {
        // The default is an immutable empty set, so adding to the returned set when the key is
        // missing throws.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        // Android documents that the returned set must not be modified; copy it before changing it
        // and put the copy back.
        return preferences.getStringSet(key, defaultValue);
    }

    /**
     * Returns every entry of this file with its stored type, for example an Integer for put(key,
     * 5).
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public boolean contains(@NonNull String key) {
        return preferences.contains(key);
    }

    public void remove(@NonNull String key) {
        remove(key, false);
    }

    public void remove(@NonNull String key, boolean isCommit) {
        if (isCommit) preferences.edit().remove(key).commit();
        else preferences.edit().remove(key).apply();
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean isCommit) {
        // Removes only this file's keys; files opened under other names through get(String) are
        // untouched.
        if (isCommit) preferences.edit().clear().commit();
        else preferences.edit().clear().apply();
    }

}
