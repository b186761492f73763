/*
 * Reads every saved row from wp_postt, newest first, into QuestionItems. It then pages through
 * them with QuestionPagerAdapter, starting at the index given by the "pos" extra.
 */
package com.qualefen.keybookenglishclass11ptb.Activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.qualefen.keybookenglishclass11ptb.Others.DbHelper;
import com.qualefen.keybookenglishclass11ptb.R;

import app.adapter.QuestionPagerAdapter;
import app.items.QuestionItem;

import java.util.ArrayList;

/**
 * The saved questions one page each, in SavedPostsFragment's order, opened at the "pos" extra.
 */
public class SwipeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe);
        ArrayList<QuestionItem> items = new ArrayList<>();
        // Same query and column order as SavedPostsFragment, so "pos" names the same row.
        Cursor cursor = new DbHelper(this).query("SELECT * FROM wp_postt order by t_Id desc");
        while (cursor.moveToNext()) {
            // Columns 1 to 7 are Id through Chapter; column 0, t_Id, only decides the order.
            items.add(new QuestionItem(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new QuestionPagerAdapter(items, this));
        // pos arrives as a String, so it is parsed here. A missing extra makes parseInt throw, and
        // an index past the last page is clamped by ViewPager.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("pos")));
    }
}
