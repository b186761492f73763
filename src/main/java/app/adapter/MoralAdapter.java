/*
 * Shows MoralItem titles and contents in a RecyclerView list that a title search can narrow, and
 * opens DetailMoralActivity for a tapped row. The constructor's list stays in items, while
 * getItemCount and onBindViewHolder read filteredItems; the Filter from getFilter builds a new
 * list from items and swaps it into filteredItems, then refreshes every row. A tap on some rows
 * first starts loading an interstitial ad, which shows itself once loaded, then starts the detail
 * screen at once without waiting for the ad.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.qualefen.keybookenglishclass11ptb.Activity.DetailMoralActivity;
import com.qualefen.keybookenglishclass11ptb.R;

import app.items.MoralItem;

import java.util.ArrayList;

public class MoralAdapter extends RecyclerView.Adapter<MoralAdapter.MoralViewHolder> implements Filterable {

    /**
     * Unfiltered source list; every search scans it from the start, so earlier searches never
     * narrow later ones.
     */
    ArrayList<MoralItem> items;
    /**
     * Rows actually shown; it begins as the very same list object as items and is replaced on each
     * publishResults.
     */
    private ArrayList<MoralItem> filteredItems;
    Activity activity;
    private final String tag = ChapterAdapter.class.getSimpleName();

    /**
     * Checked on each qualifying tap; when isLoggedIn() returns true, no ad is loaded.
     */
    com.qualefen.keybookenglishclass11ptb.Others.SessionPrefs adManager;
    InterstitialAd interstitialAd;

    public MoralAdapter(ArrayList<MoralItem> items,Activity activity) {
        this.items=items;
        this.filteredItems=items;
        this.activity = activity;
        adManager = new com.qualefen.keybookenglishclass11ptb.Others.SessionPrefs(activity);
        // Built once per adapter and reused by every later showInterstitial call.
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_placement));
    }


    /**
     * Only starts an asynchronous load; the ad appears from onAdLoaded, so a failed load shows
     * nothing, and every other callback is empty.
     */
    private void showInterstitial() {

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onBindViewHolder(@NonNull MoralViewHolder holder, final int position) {
        final MoralItem item = filteredItems.get(position);
        holder.story.setText(item.getTitle());
        holder.desc.setText(item.getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Positions count among the filtered rows, so when not logged in, positions 0, 3
                // and 6 load an ad while 4 does not (4 % 3 = 1); the same story can differ after a
                // search.
                if (position % 3 == 0 && adManager.isLoggedIn() == false) {
                    showInterstitial();
                }

                // This runs right after showInterstitial returns, so the detail screen opens
                // whether or not the ad ever loads.
                Intent i = new Intent(activity, DetailMoralActivity.class);
                // The "" + concatenation turns a null title into the text "null" instead of
                // passing a null extra.
                i.putExtra("title",""+item.getTitle());
                i.putExtra("content",""+item.getContent());
                activity.startActivity(i);
            }
        });

    }

    @NonNull
    @Override
    public MoralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.translation_card,parent,false);
        return new MoralViewHolder(view);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // This runs on the filter's worker thread, so the list that the rows bind from
                // changes only in publishResults, on the main thread.
                ArrayList<MoralItem> filtered;
                // An empty query hands back the original items object itself, not a copy.
                if (charString.isEmpty()) {
                    filtered = items;
                } else {
                    ArrayList<MoralItem> filterList = new ArrayList<>();
                    for (MoralItem item : items) {
                        // Only the title is searched, as a lowercase substring, so "fox" matches
                        // "The Fox and the Grapes" but not a story whose content alone mentions a
                        // fox.
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filterList.add(item);
                        }
                    }
                    filtered = filterList;
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredItems = (ArrayList<MoralItem>) results.values;
                // Every row is rebound because no per-item change set is worked out.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Holds the story and desc views found in translation_card, so binding does not search the
     * view tree again.
     */
    class MoralViewHolder extends RecyclerView.ViewHolder{
        TextView story,desc;
        public MoralViewHolder(@NonNull View itemView) {
            super(itemView);
            story = itemView.findViewById(R.id.story);
            desc = itemView.findViewById(R.id.desc);

        }
    }
}
