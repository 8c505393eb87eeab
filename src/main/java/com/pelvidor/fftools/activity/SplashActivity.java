/*
 * Entry screen whose three buttons go through ActivityLauncher: each starts a menu screen with a
 * different "tracker" extra and then shows a ready interstitial. Each onCreate also arms a
 * repeating broadcast to AlarmReceiver. Like the other screens, it prepares and loads ads in
 * onStart and shows one when back is pressed, before finishing.
 */
package com.pelvidor.fftools.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;
import com.pelvidor.fftools.notification.AlarmReceiver;

/**
 * Launcher screen: opens the skin tools, the all-in-one menu and the diamond menu, and sets the
 * daily alarm for AlarmReceiver's reminder.
 */
public class SplashActivity extends AppCompatActivity {
    public TextView skinToolsButton;
    public TextView allInOneButton;
    public TextView diamondButton;

    public void onSkinToolsClick(View view) {
        // This activity serves as both the starting point of the new screen and the activity the
        // ad is shown for.
        ActivityLauncher.launch(this, CommonActivity.class, "tracker", "mainlist", this);
    }

    public void onAllInOneClick(View view) {
        ActivityLauncher.launch(this, ListActivity.class, "tracker", "all_in_one", this);
    }

    public void onDiamondClick(View view) {
        ActivityLauncher.launch(this, ListActivity.class, "tracker", "diamond", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.skinToolsButton = findViewById(R.id.btn_skin_tools);
        this.allInOneButton = findViewById(R.id.btn_all_in_one);
        this.diamondButton = findViewById(R.id.btn_diamond);
        this.skinToolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSkinToolsClick(view);
            }
        });
        this.allInOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAllInOneClick(view);
            }
        });
        this.diamondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDiamondClick(view);
            }
        });
        // The reminder repeats once a day, starting a day from now.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and an unchanged intent give an equal PendingIntent on every onCreate, so
        // setRepeating replaces the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
        // RTC_WAKEUP measures wall-clock time and may wake the device. INTERVAL_DAY is 86,400,000
        // ms, used both as the offset of the first trigger and as the repeat period.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    @Override
    public void onBackPressed() {
        AdManager.showAd(this);
        finish();
    }

    @Override
    public void onStart() {
        // Same order as in the other screens: initAds rebinds the interstitial to this activity
        // before loadAds requests both ads.
        AdManager.initAds(this);
        AdManager.loadAds(this);
        super.onStart();
    }
}
