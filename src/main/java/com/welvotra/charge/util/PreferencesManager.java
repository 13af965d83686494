/*
 * Keeps app settings in one private SharedPreferences file behind a lazily created singleton.
 * Getters take or supply a default; every write goes through apply; objects are stored as Gson
 * JSON under their key, so getObject reads back what putObject wrote when the class matches.
 */
package com.welvotra.charge.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App-wide settings in one SharedPreferences file. Objects are kept as Gson JSON.
 */
public class PreferencesManager {
    private static final String PREF_NAME = "preferences";
    private static PreferencesManager instance;
    private final SharedPreferences preferences;

    private PreferencesManager(Context context) {
        // The application context keeps the process-long singleton from holding an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two threads from each creating one; later context arguments are ignored.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
        return instance;
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when the key is missing or its JSON does not fit the class.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        try {
            // Gson returns null for a null string instead of throwing.
            return new Gson().fromJson(preferences.getString(key, null), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void putObject(String key, Object object) {
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }
}
