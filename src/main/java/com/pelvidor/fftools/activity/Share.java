/*
 * Builds a plain-text send intent whose text ends in the store page for the running package's
 * name. It wraps that intent in a chooser, starts it and finishes at once, so the activity itself
 * never stays on screen.
 */
package com.pelvidor.fftools.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hands the app's store link to the system share chooser and closes.
 */
public class Share extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Skins and diamond guide: https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share via"));
        finish();
    }
}
