/*
 * Static help screen: onCreate inflates the layout, sets the title text and wires the back button
 * to onBackClick, which goes through onBackPressed to show an ad and finish. onStart initialises
 * and loads ads before the superclass start each time the screen starts.
 */
package com.pelvidor.fftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;

public class HowToUse extends AppCompatActivity {
    public ImageView backButton;

    /**
     * Routes the button through onBackPressed so a tap and the system back both show an ad.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AdManager.showAd(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        this.backButton = findViewById(R.id.btn_back);
        ((TextView) findViewById(R.id.text_title)).setText("How to Use");
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    @Override
    public void onStart() {
        AdManager.initAds(this);
        AdManager.loadAds(this);
        super.onStart();
    }
}
