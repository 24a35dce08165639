/*
 * Holds one list entry: a name, a text and a picture number that DomofonAdapter turns into a
 * drawable name. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package ru.lanlatix.domofon.DB;

import android.support.annotation.Keep;

@Keep
public class DomofonItem {
    private String name;
    private int pic_id;
    private String text;

    /**
     * The constructor takes the text before pic_id, which is not the order the fields are declared
     * in.
     */
    public DomofonItem(String name, String text, int pic_id) {
        this.name = name;
        this.pic_id = pic_id;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public int getPic_id() {
        return pic_id;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
