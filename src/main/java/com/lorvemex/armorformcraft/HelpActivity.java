/*
 * Shows the help screen by inflating the activity_help layout, with no state or logic of its own.
 */
package com.lorvemex.armorformcraft;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
