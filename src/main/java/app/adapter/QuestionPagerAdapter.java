/*
 * instantiateItem inflates a page, fills its texts and sets the favourite icon from a wp_postt
 * lookup by the item's id. The icon's click handler queries the table again at tap time and
 * deletes or inserts the row, so the table, not the icon text, decides the toggle. The page object
 * is the view itself, so destroyItem casts it back to remove it, and isViewFromObject compares the
 * two by equality.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qualefen.keybookenglishclass11ptb.Others.DbHelper;
import com.qualefen.keybookenglishclass11ptb.Others.SessionPrefs;
import com.qualefen.keybookenglishclass11ptb.R;

import app.items.QuestionItem;

import java.util.ArrayList;

/**
 * Pager over QuestionItem pages. Each page is inflated fresh and has the same wp_postt favourite
 * toggle as QuestionAdapter, but shows no ads.
 */
public class QuestionPagerAdapter extends PagerAdapter {
    /**
     * Static, so each new adapter replaces the DbHelper that all instances, and any other code
     * reading this field, use.
     */
    public static DbHelper db;
    private ArrayList<QuestionItem> items;
    private LayoutInflater inflater;
    private Context context;


    public QuestionPagerAdapter(ArrayList<QuestionItem> items, Context context){
        this.items=items;
        this.context=context;
        db = new DbHelper(context);
        new SessionPrefs(context);


    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.qa_cards_with_ads, container, false);
        final QuestionItem item = items.get(position);

        TextView question = view.findViewById(R.id.question);
        TextView answer = view.findViewById(R.id.answer);
        TextView chapterName = view.findViewById(R.id.chapterName);
        final TextView chapterId = view.findViewById(R.id.chapterId);
        final TextView fav = view.findViewById(R.id.fav);

        // this is for justifying text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            answer.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        question.setText("Q. " + item.getQuestion());
        answer.setText("Ans: " +item.getAnswer());
        chapterName.setText("Ok" + item.getChapter());
        // Question numbers are one-based page positions: chapter 5 at position 0 shows "CH# 5/ Q#
        // 1".
        chapterId.setText("CH# " + item.getChapterId() + "/ Q# " + (position + 1));
        chapterName.setText(item.getChapter());

        Cursor q = null;
        try{
            // sqlEscapeString quotes the id, so id 42 gives the clause where Id='42' and the
            // column is compared with a quoted literal.
            String qu="SELECT * FROM wp_postt where Id=" + DatabaseUtils.sqlEscapeString(String.valueOf(item.getId()));
             q = db.query(qu);
            // Any matching row counts as saved and gets the first glyph; no row gives the second
            // glyph.
            if (q.getCount() > 0){
                try {

                    fav.setText("\uf004");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {

                fav.setText("\uf08a");
            }
        }

        finally {
            // The cursor is closed in finally, so it is released even when the query or setText
            // throws.
            if(q != null){
                q.close();
            }
        }



        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cursor cur = null;

                try{
                    String quer="SELECT * FROM wp_postt where Id=" + DatabaseUtils.sqlEscapeString(String.valueOf(item.getId()));
                    // Querying again at tap time, rather than reading the icon, keeps the toggle
                    // in step with the table even if another page changed the same id.
                    cur = db.query(quer);
                    if (cur.getCount() > 0){
                        try {
                            fav.setText("\uf08a");
                            db.deleteById(item.getId());

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try {

                            fav.setText("\uf004");

                            // Copies every field of the item into the new row, in the order
                            // DbHelper.insert takes them.
                            db.insert(item.getId(), item.getChapterId(), item.getQuestion(), item.getAnswer(), item.getType(), item.getCounts(), item.getChapter());

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                }
                finally {
                    if(cur != null){
                        cur.close();
                    }
                }


            }
        });



        // The same view is attached here and returned as the page key that destroyItem and
        // isViewFromObject later receive.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }
}
