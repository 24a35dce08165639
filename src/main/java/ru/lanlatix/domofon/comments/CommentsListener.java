package ru.lanlatix.domofon.comments;

import java.util.ArrayList;

import ru.lanlatix.domofon.DB.CommentItem;

public interface CommentsListener {
    /**
     * isFull is true on the last page; needUpdate is true on the first page, which is cached.
     */
    public void onLoaded(ArrayList<CommentItem> comments, boolean isFull, boolean needUpdate);
}
