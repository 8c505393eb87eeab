/*
 * Shows a list of image tiles picked by the "tracker" string extra of the launching intent.
 * onCreate finds the views, sets the title's visibility and text, fills drawableIds with a fixed
 * run of drawable resource ids, and hands them with a view type from 0 to 7 to setupList.
 * setupList builds a CommonAdapter and picks a grid or a single-column layout, and the activity
 * passes itself to the adapter as the click callback. The header back button and the system back
 * both go through onBackPressed, which shows an ad and finishes, and onStart initialises and loads
 * ads on every start.
 */
package com.pelvidor.fftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;
import com.pelvidor.fftools.adapter.CommonAdapter;

import java.util.ArrayList;

public class CommonActivity extends AppCompatActivity implements CommonAdapter.CommonClickCallback {
    /**
     * Read once in onCreate from the "tracker" extra; it decides both the view type and which
     * drawables are listed.
     */
    public String trackerType;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Starts empty and is filled by at most one branch of onCreate, so the order of the add calls
     * is the order the adapter receives the images in.
     */
    public ArrayList<Integer> drawableIds = new ArrayList<>();

    /**
     * Wired to the header back button so that a tap takes the same path as the system back key, ad
     * included.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    // View types 5, 6 and 7 are shown as a single column, the rest as a two-column grid
    public void setupList(int viewType, ArrayList<Integer> images) {
        // Both branches build the adapter the same way and differ only in the layout manager. For
        // example, "gun_skins" passes view type 3 and its 6 images fill a two-column grid of 3
        // rows, while "character" passes 5 and its 14 images stand in 14 rows.
        if (viewType != 5 && viewType != 6 && viewType != 7) {
            CommonAdapter commonAdapter = new CommonAdapter(this, this, images, viewType, this);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            this.recyclerView.setAdapter(commonAdapter);
            return;
        }
        CommonAdapter commonAdapter2 = new CommonAdapter(this, this, images, viewType, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(commonAdapter2);
    }

    /**
     * Calls AdManager.showAd before finish and never calls the superclass method, so finish alone
     * is what closes the screen.
     */
    @Override
    public void onBackPressed() {
        AdManager.showAd(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // Views are looked up only after setContentView, since before that the layout is not
        // attached and findViewById returns null.
        this.recyclerView = findViewById(R.id.recyclerview);
        this.titleView = findViewById(R.id.list_title);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonActivity.this.onBackClick(view);
            }
        });
        // The launching intent must carry a "tracker" extra, as the equals call below is made on
        // it directly.
        this.trackerType = getIntent().getStringExtra("tracker");
        // Each recognised value maps to its own view type: mainlist 0, elite_pass 1, rare_emotes
        // 2, gun_skins 3, trending 4, character 5, vehicle 6, weapons 7. A value that no branch
        // matches leaves drawableIds empty, sets no adapter or layout manager, and leaves the
        // title as the layout defines it.
        if (this.trackerType.equals("mainlist")) {
            // The title is hidden for the main, character, vehicle and weapon lists and shown for
            // the rest.
            this.titleView.setVisibility(View.GONE);
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro_8));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro9));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro27));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro12));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro10));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro28));
            setupList(0, this.drawableIds);
        } else if (this.trackerType.equals("elite_pass")) {
            // Visibility is set explicitly in each titled branch, so the result does not rely on
            // the title's initial state in the layout.
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText("Elite Pass");
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro_1));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro29));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro_3));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro_4));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro_5));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro_6));
            setupList(1, this.drawableIds);
        } else if (this.trackerType.equals("rare_emotes")) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText("Rare Emotes");
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro20));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro21));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro22));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro30));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro31));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro7));
            setupList(2, this.drawableIds);
        } else if (this.trackerType.equals("gun_skins")) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText("Gun Skins");
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro26));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro11));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro32));
            this.drawableIds.add(Integer.valueOf(R.drawable.moon_famas));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro25));
            this.drawableIds.add(Integer.valueOf(R.drawable.gold_mp40));
            setupList(3, this.drawableIds);
        } else if (this.trackerType.equals("trending")) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText("Trending");
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro16));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro15));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro13));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro14));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro17));
            this.drawableIds.add(Integer.valueOf(R.drawable.mlpro18));
            setupList(4, this.drawableIds);
        } else if (this.trackerType.equals("character")) {
            this.titleView.setVisibility(View.GONE);
            this.drawableIds.add(Integer.valueOf(R.drawable.c_hayato));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_moco));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_wukong));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_antonio));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_andrew));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_kelly));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_olivia));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_nikita));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_misha));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_maxim));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_kia));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_paloma));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_migual));
            this.drawableIds.add(Integer.valueOf(R.drawable.c_carroline));
            // The character list is the longest, with 14 images, and view type 5 puts it in one
            // column.
            setupList(5, this.drawableIds);
        } else if (this.trackerType.equals("vehicle")) {
            this.titleView.setVisibility(View.GONE);
            this.drawableIds.add(Integer.valueOf(R.drawable.v_sport_car));
            this.drawableIds.add(Integer.valueOf(R.drawable.v_monstercar));
            this.drawableIds.add(Integer.valueOf(R.drawable.v_moto));
            this.drawableIds.add(Integer.valueOf(R.drawable.v_ambhibian));
            this.drawableIds.add(Integer.valueOf(R.drawable.v_military_jeep));
            this.drawableIds.add(Integer.valueOf(R.drawable.v_van));
            this.drawableIds.add(Integer.valueOf(R.drawable.v_tuk_tuk));
            setupList(6, this.drawableIds);
        } else if (this.trackerType.equals("weapons")) {
            this.titleView.setVisibility(View.GONE);
            this.drawableIds.add(Integer.valueOf(R.drawable.w_an94));
            this.drawableIds.add(Integer.valueOf(R.drawable.w_m4a1));
            this.drawableIds.add(Integer.valueOf(R.drawable.w_m14));
            this.drawableIds.add(Integer.valueOf(R.drawable.w_ak));
            this.drawableIds.add(Integer.valueOf(R.drawable.w_scar));
            this.drawableIds.add(Integer.valueOf(R.drawable.w_groza));
            this.drawableIds.add(Integer.valueOf(R.drawable.w_famas));
            setupList(7, this.drawableIds);
        }
    }

    /**
     * Ads are initialised and loaded before the superclass start, and this runs on every start,
     * including a return to this screen from another activity.
     */
    @Override
    public void onStart() {
        AdManager.initAds(this);
        AdManager.loadAds(this);
        super.onStart();
    }
}
