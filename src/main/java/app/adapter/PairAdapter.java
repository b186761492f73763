/*
 * Lists PairItem entries in a searchable RecyclerView, showing words, sentence and meaning on each
 * row. The constructor's list is kept in items, and the Filter from getFilter builds a new list
 * from it, which publishResults swaps into filteredItems before refreshing all rows. A tap opens
 * no screen; its only effect may be starting an interstitial ad load, and the ad shows itself once
 * loaded.
 */
package app.adapter;

import android.app.Activity;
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
import com.qualefen.keybookenglishclass11ptb.R;

import app.items.PairItem;

import java.util.ArrayList;
import java.util.List;

public class PairAdapter extends RecyclerView.Adapter<PairAdapter.PairViewHolder> implements Filterable {

    ArrayList<PairItem> items;
    /**
     * Typed as List so it can hold either items or a fresh ArrayList from a search; getItemCount
     * and binding read only this list.
     */
    private List<PairItem> filteredItems;
    private final String tag = ChapterAdapter.class.getSimpleName();

    /**
     * When isLoggedIn() returns true, taps never load an ad.
     */
    com.qualefen.keybookenglishclass11ptb.Others.SessionPrefs adManager;
    InterstitialAd interstitialAd;

    /**
     * The activity is not kept; it is used only to build SessionPrefs and the ad object.
     */
    public PairAdapter(ArrayList<PairItem> items, Activity activity) {
        this.items = items;
        this.filteredItems = items;
        adManager = new com.qualefen.keybookenglishclass11ptb.Others.SessionPrefs(activity);
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_placement));
    }


    /**
     * Starts an asynchronous load and relies on onAdLoaded to call show(), so nothing appears when
     * the load fails; the other callbacks do nothing.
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
    public void onBindViewHolder(@NonNull PairViewHolder holder, final int position) {
        final PairItem item = filteredItems.get(position);
        holder.words.setText(item.getWords());
        holder.sentence.setText(item.getSentence());
        holder.meaning.setText(item.getMeaning());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An ad loads only when the user is not logged in and the position is a nonzero
                // multiple of 3: positions 3, 6 and 9 qualify, while 0, 1, 2 and 4 do not.
                if (position % 3 == 0 && adManager.isLoggedIn() == false) {
                    if (position % 3 == 0) {
                        if (position != 0) {
                            showInterstitial();
                        }
                    }
                }

            }
        });
    }

    @NonNull
    @Override
    public PairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates pair_card without attaching it, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pair_card, parent, false);
        return new PairViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // This runs on the filter's worker thread, so the list that the rows bind from
                // changes only in publishResults, on the main thread.
                List<PairItem> filtered;
                // An empty query restores the original items object rather than a copy.
                if (charString.isEmpty()) {
                    filtered = items;
                } else {
                    List<PairItem> filterList = new ArrayList<>();
                    // For example, the query "RUN" keeps an item whose words are "run out", even
                    // if its sentence never uses the phrase.
                    for (PairItem item : items) {
                        // Both the words and the sentence match ignoring case.
                        if (item.getWords().toLowerCase().contains(charString.toLowerCase()) || item.getSentence().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast holds because performFiltering only ever stores items or a new
                // ArrayList, and both are ArrayLists.
                filteredItems = (ArrayList<PairItem>) results.values;
                // All rows rebind because no per-item changes are worked out.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Caches the three TextViews from pair_card so binding does no lookups.
     */
    class PairViewHolder extends RecyclerView.ViewHolder {
        TextView words, meaning, sentence;

        public PairViewHolder(@NonNull View itemView) {
            super(itemView);
            words = itemView.findViewById(R.id.words);
            meaning = itemView.findViewById(R.id.meaning);
            sentence = itemView.findViewById(R.id.sentence);

        }
    }
}
