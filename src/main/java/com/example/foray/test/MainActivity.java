/*
 * Screen where a pattern is drawn and saved: onCreate opens an editor on the private "MainData"
 * preferences and hands the activity, with the views each needs, to the pattern, clear and save
 * listeners, which work on P1, P2 and editor through it.
 */
package com.example.foray.test;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import me.zhanghai.android.patternlock.PatternView;

// Declares no anonymous class: javac would name it MainActivity$1, the pattern listener's name
public class MainActivity extends AppCompatActivity {

    // The first and the second drawing's SHA-1 strings
    String P1 = "";
    String P2 = "";
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One editor, made before any listener exists, so every listener that writes through it
        // shares the same pending edits on the file StartActivity reads.
        editor = getSharedPreferences("MainData", MODE_PRIVATE).edit();
        final PatternView patternView = (PatternView) findViewById(R.id.patternView);
        final TextView textView = (TextView) findViewById(R.id.textView);
        patternView.setOnPatternListener(new MainActivity$1(this, textView));
        findViewById(R.id.clearButton).setOnClickListener(new MainActivity$2(this, patternView, textView));
        findViewById(R.id.saveButton).setOnClickListener(new MainActivity$3(this, textView, patternView));
    }

}
