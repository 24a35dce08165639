/*
 * Lists DomofonItem entries, showing each entry's name and a drawable picked by its picture
 * number. A tap on a row opens DomofonActivity. The activity gets the user name and id from
 * PreferencesStore, plus the tapped entry's name and text, as intent extras.
 */
package ru.lanlatix.domofon.DB;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.lanlatix.domofon.DomofonActivity;
import ru.lanlatix.domofon.PreferencesStore;
import ru.lanlatix.domofon.R;

public class DomofonAdapter extends RecyclerView.Adapter<DomofonAdapter.DomofonViewHolder> {
    public static class DomofonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        ImageView imageView;
        ConstraintLayout itemLayout;

        public DomofonViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewTitle);
            imageView = itemView.findViewById(R.id.imageView);
            itemLayout = itemView.findViewById(R.id.constraintItem);
        }
    }

    /**
     * Kept by reference, so the adapter reflects later changes to the caller's list once it is
     * notified.
     */
    private ArrayList<DomofonItem> domofonItems;
    Activity activity;

    public DomofonAdapter(ArrayList<DomofonItem> domofonItems, Activity activity) {
        this.domofonItems = domofonItems;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.domofonItems.size();
    }

    public void bindView(DomofonViewHolder holder, final int position) {

        holder.titleView.setText(domofonItems.get(position).getName());
        // The drawable is looked up by name: a pic_id of 3 gives a drawable named pic3.
        // getIdentifier returns 0 when no drawable has that name.
        int resId = activity.getResources().getIdentifier("pic" + domofonItems.get(position).getPic_id(), "drawable", activity.getPackageName());
        holder.imageView.setImageResource(resId);

        // The listener keeps the position given to this bind and reads the entry from the list
        // only when the row is tapped.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DomofonActivity.class);
                // The user name and id are read from PreferencesStore at tap time, not when the
                // row is bound.
                intent.putExtra("user_name", new PreferencesStore(activity).getPersonName());
                intent.putExtra("user_id", new PreferencesStore(activity).getPersonId());
                intent.putExtra("domofon_name", domofonItems.get(position).getName());
                intent.putExtra("domofon_text", domofonItems.get(position).getText());
                activity.startActivity(intent);
            }
        });
    }

    public DomofonViewHolder inflateViewHolder(
            final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.domofon_item, parent, false);

        return new DomofonViewHolder(v);
    }

    @Override
    public DomofonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(DomofonViewHolder domofonViewHolder, int i) {
        bindView(domofonViewHolder, i);
    }
}
