/*
 * Shows a single text entry chosen by the "tracker" extra. onCreate loads two string arrays into
 * contentTable, maps the extra to a selection number with a switch on its hash code, and passes a
 * row and column to showEntry. Back shows an ad and finishes, and onStart initialises and loads
 * ads.
 */
package com.pelvidor.fftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;

import java.util.Objects;

public class DetailsActivity extends AppCompatActivity {
    public TextView textView;
    public ImageView backButton;
    public String[][] contentTable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        this.textView = findViewById(R.id.text);
        this.backButton = findViewById(R.id.btn_back);
        String trackerName = getIntent().getStringExtra("tracker");
        // Row 0 holds the tips array and row 1 the get_diamond array; only column 0 is ever read,
        // so each array needs at least one item.
        this.contentTable = new String[][]{
                getResources().getStringArray(R.array.tips),
                getResources().getStringArray(R.array.get_diamond)
        };
        // Throws NullPointerException when the extra is absent, before either switch runs.
        Objects.requireNonNull(trackerName);
        int selection;
        // The hash code picks a case and equals confirms it; a string that only shares a hash gets
        // 65535, which no case below handles, so the text view keeps its layout text.
        switch(trackerName.hashCode()) {
            case 114843:
                if (trackerName.equals("tip")) {
                    selection = 0;
                    break;
                }
                selection = 65535;
                break;
            case 1731567979:
                if (trackerName.equals("get_diamond")) {
                    selection = 1;
                    break;
                }
                selection = 65535;
                break;
            case 1772774183:
                // Matched by hash code alone
                selection = 2;
                break;
            default:
                selection = 65535;
                break;
        }
        switch (selection) {
            case 0:
                showEntry(this.contentTable, 0, 0);
                break;
            case 1:
                showEntry(this.contentTable, 1, 0);
                break;
            case 2:
                // Selection 2 shows the same first tip as selection 0.
                showEntry(this.contentTable, 0, 0);
                break;
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    public void showEntry(String[][] items, int rowIndex, int column) {
        this.textView.setText(items[rowIndex][column]);
    }

    public void onBackClick(View view) {
        onBackPressed();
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
}
