/*
 * Displays one title/content entry passed in through the Intent extras "title" and "content". When
 * an extra is absent, getStringExtra returns null, and TextView.setText treats null as empty text,
 * so the screen opens blank instead of failing.
 */
package com.qualefen.keybookenglishclass11ptb.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualefen.keybookenglishclass11ptb.R;

/**
 * Shows the "title" and "content" extras of a title/content row; the content scrolls.
 */
public class DetailMoralActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_moral);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
    }
}
