/*
 * Runs a draw when a number row is tapped: closes the dialog, then compares the tapped position
 * with a random value. On a match it reports a 5000-diamond win, calls saveDiamondTotal(5000),
 * opens ListActivity with tracker "win_successfully" and earned 5000, and shows an ad. Otherwise
 * it only shows a try-again toast.
 */
package com.pelvidor.fftools.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.activity.ListActivity;

import java.util.Objects;
import java.util.Random;

public class NumberClickListener implements View.OnClickListener {
    public final NumberAdapter adapter;
    public final int position;

    public NumberClickListener(NumberAdapter numberAdapter, int i) {
        this.adapter = numberAdapter;
        this.position = i;
    }

    public final void onClick(View v) {
        // Dismissed first, so the dialog closes whatever the outcome.
        this.adapter.dialog.dismiss();
        ListActivity activity = (ListActivity) this.adapter.listener;
        Objects.requireNonNull(activity);
        // nextInt(51) is uniform over 0 to 50, so a position in that range wins with chance 1 in
        // 51 and any position above 50 never wins.
        if (this.position == new Random().nextInt(51)) {
            Toast.makeText(activity, "Congratulation!! You win 5000 Diamonds.!!", Toast.LENGTH_LONG).show();
            activity.saveDiamondTotal(5000);
            activity.startActivity(new Intent(activity, ListActivity.class)
                    .putExtra("tracker", "win_successfully")
                    .putExtra("earned", 5000));
            AdManager.showAd(activity);
        } else {
            Toast.makeText(activity, "Bad Lauck Please Try Again! Tomorrow", Toast.LENGTH_LONG).show();
        }
    }
}
