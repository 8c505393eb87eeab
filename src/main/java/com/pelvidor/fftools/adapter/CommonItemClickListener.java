/*
 * Handles a tap on a CommonAdapter row by choosing a screen from the adapter's type and the tapped
 * position, then calling AdManager.showAd after the launch. Type 0 acts as a menu: positions 0 to
 * 3 reopen CommonActivity with a String "tracker" naming a category, 4 opens Share and 5 opens
 * HowToUse. Types 1 to 4 open SkinActiviteNow with the tapped image id for positions 0 to 5. Types
 * 5 and 6 to 7 do the same for positions 0 to 14 and 0 to 6, also passing type and position. Any
 * other combination starts nothing and shows no ad.
 */
package com.pelvidor.fftools.adapter;

import android.content.Intent;
import android.view.View;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.activity.CommonActivity;
import com.pelvidor.fftools.activity.HowToUse;
import com.pelvidor.fftools.activity.Share;
import com.pelvidor.fftools.activity.SkinActiviteNow;

import java.util.Objects;

public class CommonItemClickListener implements View.OnClickListener {
    public final CommonAdapter adapter;
    public final int position;

    public CommonItemClickListener(CommonAdapter commonAdapter, int i) {
        this.adapter = commonAdapter;
        this.position = i;
    }

    public final void onClick(View v) {
        int type = this.adapter.type;
        // Read before the switch, so position must lie inside items even on the type 0 branches,
        // which never use the id.
        int imageId = this.adapter.items.get(this.position);
        // The cast throws if the callback is not a CommonActivity, and requireNonNull throws on a
        // null callback, both before any screen is started.
        CommonActivity commonActivity = (CommonActivity) this.adapter.listener;
        Objects.requireNonNull(commonActivity);

        // Example: type 2 with position 3 opens SkinActiviteNow with img_source set to
        // items.get(3), while type 2 with position 6 matches no branch and does nothing.
        switch (type) {
            case 0:
                if (position == 0) {
                    commonActivity.startActivity( new Intent(commonActivity, CommonActivity.class).putExtra("tracker", "elite_pass"));
                    AdManager.showAd(commonActivity);
                } else if (position == 1) {
                    commonActivity.startActivity( new Intent(commonActivity, CommonActivity.class).putExtra("tracker", "rare_emotes"));
                    AdManager.showAd(commonActivity);
                } else if (position == 2) {
                    commonActivity.startActivity(  new Intent(commonActivity, CommonActivity.class).putExtra("tracker", "gun_skins"));
                    AdManager.showAd(commonActivity);
                } else if (position == 3) {
                    commonActivity.startActivity( new Intent(commonActivity, CommonActivity.class).putExtra("tracker", "trending"));
                    AdManager.showAd(commonActivity);
                } else if (position == 4) {
                    commonActivity.startActivity(new Intent(commonActivity, Share.class));
                    AdManager.showAd(commonActivity);
                } else if (position == 5) {
                    commonActivity.startActivity( new Intent(commonActivity, HowToUse.class));
                    AdManager.showAd(commonActivity);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // All six branches are identical, so position only limits the range; rows past
                // position 5 do nothing even when items is longer.
                if (position == 0) {
                    commonActivity.startActivity(  new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId));
                    AdManager.showAd(commonActivity);
                } else if (position == 1) {
                    commonActivity.startActivity( new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId));
                    AdManager.showAd(commonActivity);
                } else if (position == 2) {
                    commonActivity.startActivity( new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId));
                    AdManager.showAd(commonActivity);
                } else if (position == 3) {
                    commonActivity.startActivity(  new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId));
                    AdManager.showAd(commonActivity);
                } else if (position == 4) {
                    commonActivity.startActivity( new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId));
                    AdManager.showAd(commonActivity);
                } else if (position == 5) {
                    commonActivity.startActivity(  new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId));
                    AdManager.showAd(commonActivity);
                }
                break;

            case 5:
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        // Here "tracker" carries the int type, while type 0 puts a String under
                        // the same key, so the receiving screen must read it with the matching
                        // type.
                        commonActivity.startActivity( new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId).putExtra("tracker", type).putExtra("position", position));
                        AdManager.showAd(commonActivity);
                        // Returning here has the same effect as break, since nothing follows the
                        // outer switch.
                        return;
                }
                return;
            case 6:
            case 7:
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Types 6 and 7 act only on the first seven positions; later rows fall to
                        // the default and do nothing.
                        commonActivity.startActivity( new Intent(commonActivity, SkinActiviteNow.class).putExtra("img_source", imageId).putExtra("tracker", type).putExtra("position", position));
                        AdManager.showAd(commonActivity);
                        return;
                    default:
                        return;
                }

        }
    }
}
