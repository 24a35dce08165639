/*
 * Caches comment lists per listKey in SharedPreferences as Gson JSON. It uses three separate
 * stores: one for lists, one for save times and one for flags on lists the user has commented on.
 * saveList writes both the list and the time. addComment appends to the stored list without
 * touching the time, so adding a comment does not make a list fresh again. isExpired compares the
 * stored time with cacheHours.
 */
package ru.lanlatix.domofon.comments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;

import ru.lanlatix.domofon.DB.CommentItem;

public class CommentCache {

    int cacheDays = 7;
    /**
     * Freshness window in hours, used by isExpired.
     */
    int cacheHours = 1;
    Context context;
    private String commentsPrefsName = "prefcomm";
    private String datePrefsName = "prefdate";
    private String userCommentPrefsName = "prefusercomment";

    public CommentCache(Context context) {
        this.context = context;
    }

    public void saveList(ArrayList<CommentItem> comments, String listKey) {
        Log.d("cash", "save " + listKey + " " + comments.toString());
        Gson gson = new Gson();

        String jsonText = gson.toJson(comments);
        SharedPreferences.Editor comEditor = context.getSharedPreferences(commentsPrefsName, Activity.MODE_PRIVATE).edit();
        comEditor.putString(listKey, jsonText);
        // apply changes the in-memory preferences at once and writes them to disk in the
        // background.
        comEditor.apply();

        SharedPreferences.Editor dateEditor = context.getSharedPreferences(datePrefsName, Activity.MODE_PRIVATE).edit();
        // Milliseconds since the epoch; isExpired measures age from this value.
        dateEditor.putLong(listKey, new Date().getTime());
        dateEditor.apply();
    }

    public void addComment(CommentItem comment, String listKey) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(commentsPrefsName, Activity.MODE_PRIVATE);
        // If no list is stored, Gson parses "" to null, and a new list is started.
        String json = sharedpreferences.getString(listKey, "");
        // Both readers of the list store parse with the same TypeToken, so the JSON turns back
        // into a typed list of CommentItem.
        ArrayList<CommentItem> comments = new Gson().fromJson(json, new TypeToken<ArrayList<CommentItem>>() {}.getType());

        if(comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(comment);

        //save
        String jsonText = new Gson().toJson(comments);
        SharedPreferences.Editor comEditor = context.getSharedPreferences(commentsPrefsName, Activity.MODE_PRIVATE).edit();
        comEditor.putString(listKey, jsonText);
        comEditor.apply();
    }

    public boolean hasList(String listKey) {
        return context.getSharedPreferences(commentsPrefsName, Activity.MODE_PRIVATE).contains(listKey);
    }

    /**
     * Returns the list written by saveList or addComment under this key.
     */
    public ArrayList<CommentItem> getList(String listKey){

        SharedPreferences sharedpreferences = context.getSharedPreferences(commentsPrefsName, Activity.MODE_PRIVATE);
        String json = sharedpreferences.getString(listKey, "");
        ArrayList<CommentItem> commentItems = new Gson().fromJson(json, new TypeToken<ArrayList<CommentItem>>() {}.getType());
        Log.d("cash", "getList " + listKey + " " + commentItems.toString());
        return commentItems;
    }

    // True when no timestamp is stored, or when the stored one is at least cacheHours old.
    public boolean isExpired(String listKey){
        boolean contains = context.getSharedPreferences(datePrefsName, Activity.MODE_PRIVATE).contains(listKey);
        if (!contains)
            return true;

        // One hour gives 3,600,000 ms. The product is computed in int, which holds it for values
        // up to 596 hours.
        long validTime = cacheHours * 3600 * 1000;

        // The default is never returned, because the key was found above.
        long savedTime = context.getSharedPreferences(datePrefsName, Activity.MODE_PRIVATE).getLong(listKey, new Date().getTime());

        // Math.abs measures distance either way, so a saved time in the future also counts by its
        // gap. A list saved 30 minutes ago gives 1,800,000 ms, which is below 3,600,000, so it is
        // not expired.
        return Math.abs(new Date().getTime() - savedTime) >= validTime;
    }

    public void markUserComment(String listKey) {
        // Only the key's presence matters; hasUserComment checks contains and ignores the stored
        // value.
        SharedPreferences.Editor editor = context.getSharedPreferences(userCommentPrefsName, Activity.MODE_PRIVATE).edit();
        editor.putBoolean(listKey, true);
        editor.apply();
    }

    public boolean hasUserComment(String listKey){
        return context.getSharedPreferences(userCommentPrefsName, Activity.MODE_PRIVATE).contains(listKey);
    }
}
