/*
 * Shows question-and-answer rows and keeps a favourite state for each question in the database
 * table wp_postt, through DbHelper. The constructor creates that table if it is missing and
 * prepares an interstitial ad. onBindViewHolder fills the row, queries wp_postt to pick the
 * favourite glyph, and sets two click listeners. The favourite listener may load an ad, then
 * deletes or inserts the item's row depending on what the table holds at that moment. The row
 * listener opens SwipeActivity at the row's position. The glyph always comes from the stored rows
 * and not from any field of QuestionItem, so any other writer of wp_postt changes what this list
 * shows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.qualefen.keybookenglishclass11ptb.Activity.SwipeActivity;
import com.qualefen.keybookenglishclass11ptb.Others.DbHelper;
import com.qualefen.keybookenglishclass11ptb.Others.SessionPrefs;
import com.qualefen.keybookenglishclass11ptb.R;

import app.items.QuestionItem;

import java.util.ArrayList;

/**
 * Lists QuestionItem rows with a favourite toggle stored in table wp_postt. Clicking a row opens
 * SwipeActivity.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private final String tag = ChapterAdapter.class.getSimpleName();
    ArrayList<QuestionItem> items;
    /**
     * This field is static, so each new adapter replaces the helper used by every instance.
     */
    public static DbHelper db;
    /**
     * Its isLoggedIn result decides whether a favourite click may trigger an ad.
     */
    SessionPrefs adManager;
    /**
     * There is one ad object per adapter; it is loaded only when a favourite click passes the
     * gate, and every load attaches a fresh listener.
     */
    InterstitialAd interstitialAd;
    Activity activity;


    public QuestionAdapter(Activity activity, ArrayList<QuestionItem> items) {
        this.activity = activity;
        this.items = items;
        // The helper must exist before the CREATE TABLE below, since execute runs on it.
        db = new DbHelper(this.activity);
        String sql;
        // IF NOT EXISTS lets this run on every construction without failing once the table exists.
        // t_Id is the row key, and Id holds the item id as TEXT.
        sql = "CREATE TABLE IF NOT EXISTS wp_postt(t_Id INTEGER PRIMARY KEY AUTOINCREMENT,Id TEXT,Chapter_Id TEXT,Question TEXT,Ans TEXT,Type TEXT,Counts TEXT,Chapter TEXT)";
        db.execute(sql);

        adManager = new SessionPrefs(activity);
        // The placement id comes from the fb_interstitial_placement string resource; no ad is
        // requested until showInterstitial runs.
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_placement));
    }

    /**
     * Starts an asynchronous load and shows the ad only from onAdLoaded, so nothing appears when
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

        // The listener travels in the load config built here, so its onAdLoaded answers this load.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, final int position) {
        final QuestionItem item = items.get(position);
        holder.question.setText("Q. " + item.getQuestion());
        holder.answer.setText("Ans: " + item.getAnswer());
        holder.chapterName.setText("Ok" + item.getChapter());
        // Positions are 0-based, so the first row of chapter "3" reads "CH# 3/ Q# 1".
        holder.chapterId.setText("CH# " + item.getChapterId() + "/ Q# " + (position + 1));
        holder.chapterName.setText(item.getChapter());

        Cursor q = null;

        try {
            // The id is converted to a string and quoted with sqlEscapeString to match the TEXT Id
            // column. A row count above zero marks the item as a favourite.
            String qu = "SELECT * FROM wp_postt where Id=" + DatabaseUtils.sqlEscapeString(String.valueOf(item.getId()));
            q = db.query(qu);
            if (q.getCount() > 0) {
                try {
                    holder.fav.setText("\uf004");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.fav.setText("\uf08a");
            }
        } finally {
            // Closing in finally releases the cursor on every path. q is still null only if the
            // query itself throws.
            if(q != null){
                q.close();
            }
        }


        // Every bind sets a new listener, which replaces the one from the holder's previous item,
        // so a recycled row acts on the item bound now.
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This is the same ad gate as the list adapters: not logged in, and position 3, 6,
                // 9 and so on. The favourite toggle below runs whether or not an ad loads.
                if ( adManager.isLoggedIn() == false) {
                    if (position % 3 == 0) {
                        // Position 0 also passes the modulo test, so this check keeps the first
                        // row from showing an ad.
                        if (position != 0) {
                            showInterstitial();
                        }
                    }
                }


                Cursor cur = null;
                try {
                    // The table is queried again on each click, so the stored row decides between
                    // delete and insert. Exceptions from deleteById or insert are printed and not
                    // rethrown.
                    String quer = "SELECT * FROM wp_postt where Id=" + DatabaseUtils.sqlEscapeString(String.valueOf(item.getId()));
                     cur = db.query(quer);
                    if (cur.getCount() > 0) {
                        try {
                            holder.fav.setText("\uf08a");
                            db.deleteById(item.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {

                            holder.fav.setText("\uf004");
                            // The fields are passed in QuestionItem's constructor order, the same
                            // order SwipeActivity reads back from cursor columns 1 to 7.
                            db.insert(item.getId(), item.getChapterId(), item.getQuestion(), item.getAnswer(), item.getType(), item.getCounts(), item.getChapter());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }finally {
                    if(cur != null){
                        cur.close();
                    }

                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SwipeActivity.class);
                // The bind-time position is sent as a String extra, for example "4" for the fifth
                // row.
                i.putExtra("pos", "" + position);
                // Only the index travels: SwipeActivity rebuilds its list from wp_postt, so the
                // index names the right question only when this adapter lists that table in the
                // same order.
                activity.startActivity(i);
            }
        });
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates qa_cards with the parent's context and without attaching, because RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qa_cards, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * fav is a TextView showing an icon glyph, so the favourite state is read and written
         * through its text.
         */
        TextView question, answer, chapterName, chapterId, fav;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            chapterName = itemView.findViewById(R.id.chapterName);
            chapterId = itemView.findViewById(R.id.chapterId);
            fav = itemView.findViewById(R.id.fav);
        }
    }
}
