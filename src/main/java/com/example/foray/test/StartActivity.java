/*
 * Start screen: onCreate loads the private "MainData" preferences and gives the activity to two
 * click listeners, one for the show button with the text view and one for the set button.
 */
package com.example.foray.test;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

// Declares no anonymous class: javac would name it StartActivity$1, the Show listener's name
public class StartActivity extends AppCompatActivity {

    // Where MainActivity saves the pattern, under "MyPass"
    SharedPreferences MainData;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Same name and mode as MainActivity's editor, so both see one preferences file.
        MainData = getSharedPreferences("MainData", MODE_PRIVATE);
        final TextView textView = (TextView) findViewById(R.id.textView);
        findViewById(R.id.showButton).setOnClickListener(new StartActivity$1(this, textView));
        findViewById(R.id.setButton).setOnClickListener(new StartActivity$2(this));
    }

}
