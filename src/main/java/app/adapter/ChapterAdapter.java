/*
 * Shows each ChapterItem as a translation_card row in a RecyclerView. onCreateViewHolder inflates
 * a card and keeps its two TextViews in a ChapterViewHolder, and onBindViewHolder fills them from
 * the item at that position: the id goes into story and the counts text into desc.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualefen.keybookenglishclass11ptb.R;

import app.items.ChapterItem;

import java.util.ArrayList;

/**
 * Binds each chapter row: its id and the "... has N Q/A" text the fragments put in its counts.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    ArrayList<ChapterItem> items;
    Activity activity;

    public ChapterAdapter(Activity activity, ArrayList<ChapterItem> items) {
        this.activity = activity;
        // The list is kept by reference, so callers that change it must notify the adapter before
        // the view will match.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        ChapterItem item = items.get(position);
        holder.story.setText(item.getId());
        holder.desc.setText(item.getCounts());
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the card's layout params apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.translation_card, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView story, desc;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            story = itemView.findViewById(R.id.story);
            desc = itemView.findViewById(R.id.desc);
        }
    }
}
