package ru.lanlatix.domofon.comments;

import java.util.ArrayList;

import ru.lanlatix.domofon.DB.CommentItem;

public interface CommentsListener {
    /**
     * fromserver tells freshly fetched lists apart from ones read out of CommentCache.
     */
    public void onLoaded(ArrayList<CommentItem> comments, boolean userComment, boolean fromserver);
}
