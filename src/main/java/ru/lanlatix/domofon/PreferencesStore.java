/*
 * Reads and writes the user's display name, person id, per-name flags and the app-rated mark in
 * one private SharedPreferences file named pref. Each call opens the file from the stored context.
 * All writers but markAppRated use commit, which writes before returning.
 */
package ru.lanlatix.domofon;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore {

    Context context;
    private String prefsName = "pref";
    private String nameKey = "person_name";
    private String idKey = "person_id";

    public PreferencesStore(Context context) {
        this.context = context;
    }

    public int getFlag(String dName, String postFix){
        SharedPreferences preferences = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        // The key is the two parts joined with nothing between them, e.g. abc and _like give
        // abc_like.
        return preferences.getInt(dName+postFix,0);
    }

    public String getPersonName() {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // An empty string means unset; ApplicationClass tests for it at start.
        return preferences.getString(nameKey, "");
    }

    public void setPersonName(String name) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(nameKey, name);
        editor.commit();
    }

    public void setFlag(String dName, String stringKey, boolean isLiked) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Stored as 1 for liked and -1 otherwise, so 0 from getFlag means no choice was made.
        editor.putInt(dName+stringKey, isLiked?1:-1);
        editor.commit();
    }

    public String getPersonId() {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getString(idKey, "");
    }

    public void setPersonId(String name) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(idKey, name);
        editor.commit();
    }

    public boolean hasAppRated() {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Only the key's presence counts, not its value.
        return preferences.contains("apprate");
    }

    public void markAppRated() {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("apprate", true);
        // apply writes in the background and returns at once.
        editor.apply();
    }

}
