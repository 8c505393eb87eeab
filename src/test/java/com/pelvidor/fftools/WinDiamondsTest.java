/*
 * Robolectric tests for the diamond-earning screens of ListActivity, each chosen by the "tracker"
 * extra and all sharing the diamond total stored as "total" in the intentData preferences. Tests
 * seed that total before opening a screen and read it back after a click. Random outcomes, the
 * spin and the lucky draw, are repeated until both the losing and the winning branch have been
 * seen. A win starts another ListActivity screen, which the test opens from that intent to check
 * the prize and total shown.
 */
package com.pelvidor.fftools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.fftools.activity.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** The win-diamonds corner: its menu, the spin, the daily bonus, participation, the lucky draw, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WinDiamondsTest {
    /**
     * Also used by the other test classes; setup() runs the screen through to resumed.
     */
    static ListActivity open(String tracker) {
        return open(new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("tracker", tracker));
    }

    static ListActivity open(Intent intent) {
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    /**
     * The preferences file where, as these tests show, ListActivity keeps the total and the last
     * bonus date.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("intentData", Context.MODE_PRIVATE);
    }

    @Test
    public void spinEitherSaysTryAgainOrAddsThePrizeAndShowsIt() {
        // A known starting total lets each outcome be checked as before against after.
        prefs().edit().putInt("total", 1000).commit();
        ListActivity spin = open("spin");
        boolean lost = false;
        Intent won = null;
        // Up to 300 spins, stopping once a loss and a win have both been seen. The play button is
        // disabled during a spin and enabled again after 6 s of main-looper time.
        for (int i = 0; i < 300 && (!lost || won == null); i++) {
            int before = prefs().getInt("total", 0);
            spin.playButton.performClick();
            assertFalse(spin.playButton.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(spin.playButton.isEnabled());
            // No started screen means a loss, with a try-again toast and an unchanged total; a
            // started screen means a win whose earned extra was already added to the total.
            Intent next = shadowOf(spin).getNextStartedActivity();
            if (next == null) {
                lost = true;
                assertEquals("try again!", ShadowToast.getTextOfLatestToast());
                assertEquals(before, prefs().getInt("total", 0));
            } else if (won == null) {
                won = next;
                int prize = next.getIntExtra("earned", 0);
                assertEquals(before + prize, prefs().getInt("total", 0));
                // Only the first win is opened to check its result screen; later wins are consumed
                // but not inspected.
                ListActivity result = open(next);
                assertEquals(String.valueOf(prize), result.winBonusText.getText().toString());
                assertEquals(String.valueOf(before + prize), result.totalBonusText.getText().toString());
            }
        }
        assertTrue(lost && won != null);
    }

    @Test
    public void winMenuShowsTheTotalAndOpensItsFiveOptions() {
        // 320 is seeded so the displayed total can be matched; the five options open their screens
        // in order, including the tracker spelled Dialy_bonus.
        prefs().edit().putInt("total", 320).commit();
        ListActivity win = open("win");
        assertEquals("320", win.totalDiamondText.getText().toString());
        TextView[] options = {win.winOption1, win.winOption2, win.winOption3, win.winOption4, win.winOption5};
        String[] trackers = {"spin", "Dialy_bonus", "participate_now", "lucky_draw", "withdrawal"};
        for (int i = 0; i < options.length; i++) {
            options[i].performClick();
            AppTest.assertStarted(win, ListActivity.class, trackers[i]);
        }
    }

    @Test
    public void firstAwardBecomesTheTotalAndLaterOnesAddToIt() {
        // Each open starts a fresh screen: saving 150 with no stored total sets 150, then saving
        // 40 adds to it for 190.
        open("win").saveDiamondTotal(150);
        assertEquals(150, prefs().getInt("total", 0));
        open("win").saveDiamondTotal(40);
        assertEquals(190, prefs().getInt("total", 0));
    }

    @Test
    public void dailyBonusIsTakenOnceADay() {
        prefs().edit().putInt("total", 100).commit();
        // The controller is kept so that the same screen can be paused and resumed later.
        ActivityController<ListActivity> screen = Robolectric.buildActivity(ListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("tracker", "Dialy_bonus")).setup();
        ListActivity bonus = screen.get();
        String offered = bonus.dailyBonusText.getText().toString();
        // The offered text is a number followed by " Diamonds", and it must lie between 65 and 79
        // inclusive.
        int amount = Integer.parseInt(offered.replace(" Diamonds", ""));
        assertTrue(amount >= 65 && amount <= 79);
        bonus.collectBonusButton.performClick();
        assertEquals(100 + amount, prefs().getInt("total", 0));
        // The stored date uses dd/MM/yyyy, the same format the test builds for today.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        assertEquals(today, prefs().getString("date", ""));
        AppTest.assertStarted(bonus, ListActivity.class, "win");
        // After a pause and resume, a second collect on the same screen adds nothing and keeps the
        // date, yet still returns to the win menu.
        screen.pause().resume();
        bonus.collectBonusButton.performClick();
        assertEquals(100 + amount, prefs().getInt("total", 0));
        assertEquals(today, prefs().getString("date", ""));
        AppTest.assertStarted(bonus, ListActivity.class, "win");

        // A fresh screen on the same day shows the finished message instead of an amount.
        ListActivity again = open("Dialy_bonus");
        assertEquals("Your Daily Bounus Finish Please Come back tomorrow", again.dailyBonusText.getText().toString());
        again.collectBonusButton.performClick();
        assertEquals(100 + amount, prefs().getInt("total", 0));
        AppTest.assertStarted(again, ListActivity.class, "win");
    }

    @Test
    public void participateShowsTodayAndJoins() {
        ListActivity participate = open("participate_now");
        String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        assertEquals("Date: " + today, participate.dateText.getText().toString());
        participate.joinButton.performClick();
        assertEquals("Joined Successfully", ShadowToast.getTextOfLatestToast());
        AppTest.assertStarted(participate, ListActivity.class, "win");
    }

    @Test
    public void luckyDrawPickEitherWinsFiveThousandOrSaysTryAgain() {
        // With 700 seeded, one win of 5000 gives the expected 5700.
        prefs().edit().putInt("total", 700).commit();
        ListActivity draw = open("lucky_draw");
        draw.selectNumberCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView numbers = dialog.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> adapter = numbers.getAdapter();
        // The picker lists 51 numbers, and the last position, 50, shows "50".
        assertEquals(51, adapter.getItemCount());
        RecyclerView.ViewHolder tile = adapter.createViewHolder(numbers, 0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(tile, 50);
        assertEquals("50", ((TextView) tile.itemView.findViewById(R.id.text)).getText().toString());

        boolean lost = false;
        Intent won = null;
        // Up to 3000 picks until both outcomes are seen; the same bound tile is clicked again
        // after the dialog has closed, and every pick leaves the dialog closed.
        for (int i = 0; i < 3000 && (!lost || won == null); i++) {
            int before = prefs().getInt("total", 0);
            tile.itemView.performClick();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(draw).getNextStartedActivity();
            if (next == null) {
                lost = true;
                assertEquals("Bad Lauck Please Try Again! Tomorrow", ShadowToast.getTextOfLatestToast());
                assertEquals(before, prefs().getInt("total", 0));
            } else if (won == null) {
                won = next;
            }
        }
        assertTrue(lost);
        // 5700 is the seeded 700 plus the 5000 prize, which the result screen shows as well.
        assertEquals("win_successfully", won.getStringExtra("tracker"));
        assertEquals(5700, prefs().getInt("total", 0));
        ListActivity result = open(won);
        assertEquals("5000", result.winBonusText.getText().toString());
        assertEquals("5700", result.totalBonusText.getText().toString());
    }

    @Test
    public void withdrawSaysThePlayerIdIsNotFound() {
        ListActivity withdraw = open("withdrawal");
        // Each redeem field gives a toast made of the entered id followed by "Id Not Found", and
        // no screen is started.
        withdraw.playerIdInput1.setText("4821");
        withdraw.redeemButton1.performClick();
        assertEquals("4821Id Not Found", ShadowToast.getTextOfLatestToast());
        withdraw.playerIdInput2.setText("77");
        withdraw.redeemButton2.performClick();
        assertEquals("77Id Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }
}
