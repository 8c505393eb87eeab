/*
 * Displays one drawable resource chosen by an int extra, and ties both exits, the back key and the
 * back button, to the shared ad path. onStart prepares and loads ads for this screen, and leaving
 * shows a ready interstitial before finishing.
 */
package com.pelvidor.fftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;

/**
 * Shows the drawable passed as "img_source". Leaving it shows an ad.
 */
public class SkinActiviteNow extends AppCompatActivity {
    public ImageView imageView;
    public ImageView backButton;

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
        setContentView(R.layout.activity_skin);
        this.imageView = findViewById(R.id.image);
        this.backButton = findViewById(R.id.btn_back);
        // With no extra, getIntExtra returns the default 0, and that 0 is passed to
        // setImageResource as it is.
        this.imageView.setImageResource(getIntent().getIntExtra("img_source", 0));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    @Override
    public void onStart() {
        // Calling initAds first rebuilds the interstitial for this activity on every start.
        // loadAds alone would only do that when the banner is missing or belongs to another
        // activity.
        AdManager.initAds(this);
        AdManager.loadAds(this);
        super.onStart();
    }
}
