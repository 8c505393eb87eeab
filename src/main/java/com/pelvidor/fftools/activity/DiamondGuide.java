/*
 * Menu screen whose five tappable views each open another activity with a "tracker" extra.
 * Characters, vehicles and weapons open ListActivity with "character", "vehicle" and "weapons".
 * Tips opens DetailsActivity with "tip", and the diamond card opens CommonActivity with
 * "character". Every click starts the next activity through safeStartActivity and then calls
 * AdManager.showAd, while system back shows an ad and finishes and onStart initialises and loads
 * ads.
 */
package com.pelvidor.fftools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;
import com.google.android.material.card.MaterialCardView;
import com.safedk.android.utils.Logger;

public class DiamondGuide extends AppCompatActivity {
    public LinearLayout charactersButton;
    public LinearLayout vehiclesButton;
    public LinearLayout weaponsButton;
    public LinearLayout tipsButton;
    public MaterialCardView diamondButton;

    /**
     * Starts the next screen first and asks AdManager for an ad afterwards; the other click
     * handlers keep the same order.
     */
    public void onCharactersClick(View view) {
        safeStartActivity(this,new Intent(this, ListActivity.class).putExtra("tracker", "character"));
        AdManager.showAd(this);
    }

    public void onVehiclesClick(View view) {
        safeStartActivity(this,new Intent(this, ListActivity.class).putExtra("tracker", "vehicle"));
        AdManager.showAd(this);
    }

    public void onWeaponsClick(View view) {
        safeStartActivity(this,new Intent(this, ListActivity.class).putExtra("tracker", "weapons"));
        AdManager.showAd(this);
    }

    public void onTipsClick(View view) {
        // "tip" is a value DetailsActivity matches, so that screen shows the first item of its
        // tips array.
        safeStartActivity(this,new Intent(this, DetailsActivity.class).putExtra("tracker", "tip"));
        AdManager.showAd(this);
    }

    public void onDiamondClick(View view) {
        // In CommonActivity, "character" selects view type 5, a single-column list of 14 character
        // images.
        safeStartActivity(this,new Intent(this, CommonActivity.class).putExtra("tracker", "character"));
        AdManager.showAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_guide);
        this.charactersButton = findViewById(R.id.btn_characters);
        // The id must match the layout's resource name exactly as written.
        this.vehiclesButton = findViewById(R.id.btn_vehicals);
        this.weaponsButton = findViewById(R.id.btn_weapons);
        // The diamond button is a MaterialCardView while the other four are LinearLayouts; each
        // field type must match its view in the layout or the assignment throws
        // ClassCastException.
        this.diamondButton = findViewById(R.id.btn_diamond);
        this.tipsButton = findViewById(R.id.btn_tips);
        this.charactersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCharactersClick(view);
            }
        });
        this.vehiclesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onVehiclesClick(view);
            }
        });
        this.weaponsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onWeaponsClick(view);
            }
        });
        this.tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onTipsClick(view);
            }
        });
        this.diamondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDiamondClick(view);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdManager.showAd(this);
        finish();
    }

    @Override
    public void onStart() {
        AdManager.initAds(this);
        AdManager.loadAds(this);
        super.onStart();
    }

    // Logs the call and starts the activity, ignoring a null intent
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it is logged even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
