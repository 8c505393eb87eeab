/*
 * Robolectric tests for CommonActivity's lists and the screens they open. open builds the list for
 * a tracker, and tap acts as a user by binding one tile outside the RecyclerView's own layout and
 * clicking it. Each check then reads the intent the click started, which is null when the click
 * started nothing, so a position that routes nowhere shows up as null.
 */
package com.pelvidor.fftools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.fftools.activity.CommonActivity;
import com.pelvidor.fftools.activity.HowToUse;
import com.pelvidor.fftools.activity.Share;
import com.pelvidor.fftools.activity.SkinActiviteNow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The skin tools: the main list, the image lists, the skin view, share and how to use. */
@RunWith(RobolectricTestRunner.class)
public class SkinToolsTest {
    /**
     * Starts a CommonActivity through setup(), so its list, adapter and drawableIds exist before
     * the test reads them.
     */
    static CommonActivity open(String tracker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("tracker", tracker);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    /** Binds the tile at this position as the list does and taps it; returns the screen it opened. */
    static Intent tap(CommonActivity list, int position) {
        // The raw adapter type allows bindViewHolder on a holder from createViewHolder with view
        // type 0. Binding directly runs the adapter's setup for that position without any layout
        // pass.
        RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
        RecyclerView.ViewHolder tile = adapter.createViewHolder(list.recyclerView, 0);
        adapter.bindViewHolder(tile, position);
        tile.itemView.performClick();
        // Returns null when the click started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void mainListTilesOpenTheListsShareAndHowToUse() {
        CommonActivity main = open("mainlist");
        // The main list hides its title and has six tiles: positions 0 to 3 open the four image
        // lists by tracker, 4 opens Share and 5 opens HowToUse.
        assertEquals(View.GONE, main.titleView.getVisibility());
        assertEquals(6, main.recyclerView.getAdapter().getItemCount());
        String[] lists = {"elite_pass", "rare_emotes", "gun_skins", "trending"};
        for (int i = 0; i < lists.length; i++) {
            Intent next = tap(main, i);
            assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(lists[i], next.getStringExtra("tracker"));
        }
        assertEquals(Share.class.getName(), tap(main, 4).getComponent().getClassName());
        assertEquals(HowToUse.class.getName(), tap(main, 5).getComponent().getClassName());
    }

    @Test
    public void imageListsShowTheirImagesAndATapOpensTheSkin() {
        // Parallel arrays by index: the first four trackers are two-column grids with titles, and
        // the last three use another layout manager and pass extra routing data.
        String[] trackers = {"elite_pass", "rare_emotes", "gun_skins", "trending", "character", "vehicle", "weapons"};
        String[] titles = {"Elite Pass", "Rare Emotes", "Gun Skins", "Trending", null, null, null};
        int[] sizes = {6, 6, 6, 6, 14, 7, 7};
        for (int t = 0; t < trackers.length; t++) {
            CommonActivity list = open(trackers[t]);
            assertEquals(sizes[t], list.drawableIds.size());
            assertEquals(sizes[t], list.recyclerView.getAdapter().getItemCount());
            boolean grid = list.recyclerView.getLayoutManager() instanceof GridLayoutManager;
            assertEquals(t < 4, grid);
            if (grid) {
                assertEquals(2, ((GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());
                assertEquals(titles[t], list.titleView.getText().toString());
            }
            for (int position = 0; position < sizes[t]; position++) {
                Intent next = tap(list, position);
                assertEquals(SkinActiviteNow.class.getName(), next.getComponent().getClassName());
                // Every tile forwards its own drawable id as img_source. For the non-grid lists
                // the intent also carries tracker as an int equal to t + 1 (character 5, vehicle
                // 6, weapons 7), plus the tile's position.
                assertEquals((int) list.drawableIds.get(position), next.getIntExtra("img_source", 0));
                if (!grid) {
                    assertEquals(t + 1, next.getIntExtra("tracker", 0));
                    assertEquals(position, next.getIntExtra("position", -1));
                }
            }
        }
    }

    @Test
    public void tileBeyondTheRoutedPositionsOpensNothing() {
        CommonActivity list = open("elite_pass");
        // Copies the six elite_pass ids and adds a seventh; setupList is called with 1 and the
        // seven ids, and the tile at position 6 starts nothing.
        ArrayList<Integer> seven = new ArrayList<>(list.drawableIds);
        seven.add(R.drawable.mlpro7);
        list.setupList(1, seven);
        assertNull(tap(list, 6));
    }

    @Test
    public void skinViewShowsThePassedImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkinActiviteNow.class).putExtra("img_source", R.drawable.w_groza);
        SkinActiviteNow skin = Robolectric.buildActivity(SkinActiviteNow.class, intent).setup().get();
        ImageView image = skin.findViewById(R.id.image);
        // getCreatedFromResId shows that the ImageView was loaded from the passed id, not merely
        // that some image is shown.
        assertEquals(R.drawable.w_groza, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareHandsTheStoreLinkToTheChooser() {
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        // The started intent is the chooser; the send intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The package name here is com.pelvidor.fftools, which Share appends to the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.pelvidor.fftools"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void howToUseShowsItsTitleAndHelp() {
        HowToUse howTo = Robolectric.buildActivity(HowToUse.class).setup().get();
        TextView title = howTo.findViewById(R.id.text_title);
        assertEquals("How to Use", title.getText().toString());
        // The help text is found as the sibling right after the title in the same parent, so this
        // check depends on that order in the layout.
        ViewGroup screen = (ViewGroup) title.getParent();
        TextView help = (TextView) screen.getChildAt(screen.indexOfChild(title) + 1);
        assertEquals(howTo.getString(R.string.how_to_use), help.getText().toString());
        assertTrue(help.getText().toString().contains("Daily Bonus"));
    }
}
