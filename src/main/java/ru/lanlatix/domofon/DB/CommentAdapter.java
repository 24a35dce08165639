/*
 * Shows a list of comments in a RecyclerView and lets the user vote each one up or down. bindView
 * fills a holder from the CommentItem at its position. It marks the viewer's own comment by
 * comparing userId with the item's id, and tints the like or dislike icon from the vote stored in
 * PreferencesStore under listKey. Its click listeners update that stored vote, the shown count,
 * the repository and item.count in turn. All rows share one busy flag, and addComments appends to
 * the same list the adapter was built with, then rebinds every row.
 */
package ru.lanlatix.domofon.DB;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.lanlatix.domofon.CommentRepository;
import ru.lanlatix.domofon.PreferencesStore;
import ru.lanlatix.domofon.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * The caller's list is kept by reference, so addComments also grows the caller's list.
     */
    private ArrayList<CommentItem> comments;
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView textView;
        TextView countView;

        TextView yoursView;
        ImageView likeButton;
        ImageView dislikeButton;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textViewName);
            countView = itemView.findViewById(R.id.textViewCount);
            textView = itemView.findViewById(R.id.textViewText);
            yoursView = itemView.findViewById(R.id.textViewYours);
            likeButton = itemView.findViewById(R.id.imageViewLike);
            dislikeButton = itemView.findViewById(R.id.imageViewDislike);
        }
    }

    String listKey;
    String userId;
    Activity activity;
    /**
     * Shared by the like and dislike listeners of every row. It is set at the start of a click
     * handler and cleared at its end, and a click that finds it set is dropped.
     */
    boolean busy = false;

    public CommentAdapter(ArrayList<CommentItem> comments, Activity activity, String listKey, String userId) {
        this.comments = comments;
        this.activity = activity;
        this.listKey = listKey;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    /**
     * Called from onBindViewHolder for each row RecyclerView shows, including holders reused from
     * rows that scrolled away.
     */
    public void bindView(final CommentViewHolder holder, int position) {
        final CommentItem item = comments.get(position);
        holder.nameView.setText(item.getName());
        holder.textView.setText(item.getText());
        // userId must not be null here, or equals throws.
        if (userId.equals(item.getId())) {
            holder.yoursView.setVisibility(View.VISIBLE);
        } else {
            holder.yoursView.setVisibility(View.GONE);
        }

        // curLike is this device's own vote: 1 for like, -1 for dislike, anything else for no
        // vote. The vote is written to the server, so item.count already holds it.
        int curLike = new PreferencesStore(activity).getFlag(listKey, item.id);
        // Holders are reused, so both tints are cleared first; without this a row could keep the
        // tint of the comment last bound to it.
        holder.likeButton.clearColorFilter();
        holder.dislikeButton.clearColorFilter();
        if (curLike == 1) {
            holder.likeButton.setColorFilter(activity.getResources().getColor(R.color.like));
        }
        else if (curLike == -1) {
            holder.dislikeButton.setColorFilter(activity.getResources().getColor(R.color.dislike));
        }

        // TextView.setText(int) takes a resource id, so the count is turned into a String first.
        holder.countView.setText("" + item.count);

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!busy){
                    busy = true;
                }
                else {
                    return;
                }
                // The vote is read again at click time, because an earlier click may have changed
                // it after this row was bound.
                int curLike = new PreferencesStore(activity).getFlag(listKey, item.getId());
                // This branch only runs when the comment is not already liked. Going from a
                // dislike straight to a like takes the dislike back too, so the delta is 2.
                if (curLike < 1) {
                    new PreferencesStore(activity).setFlag(listKey, item.getId(), true);
                    holder.likeButton.setColorFilter(activity.getResources().getColor(R.color.like));
                    holder.dislikeButton.clearColorFilter();
                    // With a count of 5 and no vote, curLike is 0, so delta is 1 and the row shows
                    // 6. With a dislike, curLike is -1, so delta is 2 and the row shows 7.
                    int delta = 1 - curLike;
                    // The shown count is computed before item.count changes, so it adds the delta
                    // once.
                    holder.countView.setText("" + (item.count + delta));
                    // The repository gets the delta; item.count then holds the vote, as the
                    // server's count does.
                    new CommentRepository(activity).updateCommentCount(delta, listKey, item.getId());
                    // A later rebind reads item.count, so it keeps showing the new total.
                    item.count += delta;
                }
                busy = false;
            }
        });


        holder.dislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!busy){
                    busy = true;
                }
                else {
                    return;
                }
                int curLike = new PreferencesStore(activity).getFlag(listKey, item.getId());
                // Runs only when the comment is not already disliked; a second dislike tap changes
                // nothing. delta is -1 - curLike: from a like, a count of 5 drops by 2 to 3, and
                // from no vote it drops by 1 to 4.
                if (curLike > -1) {
                    new PreferencesStore(activity).setFlag(listKey, item.getId(), false);
                    holder.dislikeButton.setColorFilter(activity.getResources().getColor(R.color.dislike));
                    holder.likeButton.clearColorFilter();
                    int delta = -1 - curLike;
                    holder.countView.setText("" + (item.count + delta));
                    new CommentRepository(activity).updateCommentCount(delta, listKey, item.getId());
                    item.count += delta;
                }
                busy = false;
            }
        });
    }

    public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public void addComments(ArrayList<CommentItem> comms) {
        comments.addAll(comms);
        // The adapter does not know which rows are new, so every row is rebound.
        this.notifyDataSetChanged();
    }
}
