package ru.lanlatix.domofon.DB;

import android.support.annotation.Keep;

/**
 * Kept from the shrinker like DomofonItem, so stored documents and cached JSON map back onto it.
 */
@Keep
public class CommentItem {
    public String name;
    public String id;
    public String text;
    /**
     * Vote total. Both constructors leave it at 0, and the tests set it directly.
     */
    public int count;

    /**
     * No-argument form, used when stored JSON is mapped back to an object.
     */
    public CommentItem() {
    }

    public CommentItem(String name, String id, String text) {
        this.name = name;
        this.id = id;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
