/*
 * Robolectric tests that drive the menu screens by clicking their views and reading the next
 * started intent. They use AppTest.assertStarted to check the target class and the "tracker"
 * extra, and WinDiamondsTest.open to build a ListActivity for a tracker. ListActivity serves many
 * menus from one layout, so the tests also check which of its cards and layouts a tracker makes
 * visible or gone. The calculator tests read the result from the dialog that the count button
 * opens, then dismiss it through its positive action.
 */
package com.pelvidor.fftools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvidor.fftools.activity.CommonActivity;
import com.pelvidor.fftools.activity.DetailsActivity;
import com.pelvidor.fftools.activity.DiamondGuide;
import com.pelvidor.fftools.activity.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The diamond guide, the category and diamond menus, the all-in-one menu, the guides and the calculators. */
@RunWith(RobolectricTestRunner.class)
public class DiamondGuideTest {
    @Test
    public void guideMenuOpensCategoriesTipsAndDiamonds() {
        // Each click is followed by one assertStarted, which consumes that intent; the diamond
        // button opens CommonActivity with the character tracker.
        DiamondGuide guide = Robolectric.buildActivity(DiamondGuide.class).setup().get();
        guide.charactersButton.performClick();
        AppTest.assertStarted(guide, ListActivity.class, "character");
        guide.vehiclesButton.performClick();
        AppTest.assertStarted(guide, ListActivity.class, "vehicle");
        guide.weaponsButton.performClick();
        AppTest.assertStarted(guide, ListActivity.class, "weapons");
        guide.tipsButton.performClick();
        AppTest.assertStarted(guide, DetailsActivity.class, "tip");
        guide.diamondButton.performClick();
        AppTest.assertStarted(guide, CommonActivity.class, "character");
    }

    @Test
    public void categoryMenusOpenTheirListsFromFourCards() {
        // The three categories share the same four cards, and every card opens CommonActivity with
        // the category's own tracker, passed through unchanged.
        for (String category : new String[]{"character", "vehicle", "weapons"}) {
            ListActivity menu = WinDiamondsTest.open(category);
            assertEquals(View.VISIBLE, menu.characterLayout.getVisibility());
            for (View card : new View[]{menu.girlsCharCard, menu.mansCharCard, menu.policeCharCard, menu.trendingCharCard}) {
                assertEquals(View.VISIBLE, card.getVisibility());
                card.performClick();
                AppTest.assertStarted(menu, CommonActivity.class, category);
            }
        }
    }

    @Test
    public void diamondMenuOpensTheGuideAndTheCount() {
        // For "diamond", the first two cards are relabelled and the other two are hidden.
        ListActivity menu = WinDiamondsTest.open("diamond");
        assertEquals("Diamond Guide", menu.label1.getText().toString());
        assertEquals("Diamond Count", menu.label2.getText().toString());
        assertEquals(View.GONE, menu.policeCharCard.getVisibility());
        assertEquals(View.GONE, menu.trendingCharCard.getVisibility());
        menu.girlsCharCard.performClick();
        // The guide is started without a tracker, so only the class is compared.
        assertEquals(DiamondGuide.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.mansCharCard.performClick();
        AppTest.assertStarted(menu, ListActivity.class, "diamond_count");
    }

    @Test
    public void allInOneMenuOpensTheGuideWinAndCount() {
        ListActivity menu = WinDiamondsTest.open("all_in_one");
        assertEquals(View.VISIBLE, menu.allInOneLayout.getVisibility());
        menu.allButton1.performClick();
        AppTest.assertStarted(menu, DetailsActivity.class, "all_in_one_guide");
        menu.allButton2.performClick();
        AppTest.assertStarted(menu, ListActivity.class, "win");
        menu.allButton3.performClick();
        AppTest.assertStarted(menu, ListActivity.class, "diamond_count");
    }

    @Test
    public void guidesShowTheFirstEntryOfTheirArray() {
        // Reads the same arrays the app uses, so the expectations follow the resources; tip and
        // all_in_one_guide both show tips[0].
        String[] tips = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.tips);
        String[] getDiamond = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.get_diamond);
        assertEquals(tips[0], details("tip"));
        assertEquals(tips[0], details("all_in_one_guide"));
        assertEquals(getDiamond[0], details("get_diamond"));
    }

    /**
     * Builds DetailsActivity for one tracker and returns what its textView shows after setup.
     */
    private static String details(String tracker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("tracker", tracker);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().textView.getText().toString();
    }

    @Test
    public void calculatorsMultiplyTheEnteredDiamonds() {
        ListActivity count = WinDiamondsTest.open("diamond_count");
        // In the diamond_count menu, label1, label2 and policeCharCard open the three calculators,
        // while trendingCharCard is hidden.
        assertEquals(View.GONE, count.trendingCharCard.getVisibility());
        count.label1.performClick();
        AppTest.assertStarted(count, ListActivity.class, "basic_diamond_count");
        count.label2.performClick();
        AppTest.assertStarted(count, ListActivity.class, "normal_diamond_count");
        count.policeCharCard.performClick();
        AppTest.assertStarted(count, ListActivity.class, "advance_diamond_count");

        // Worked values: basic multiplies by 60 (10 gives 600.00), normal by 35 (10 gives 350.00),
        // and advance prices 100 at 1.25 dollars, i.e. 0.0125 each. 40000000 × 60 = 2400000000 and
        // 100000000 × 35 = 3500000000 are past Integer.MAX_VALUE (2147483647), so the expected
        // strings show the product is not held in an int.
        assertEquals("if you are Advance member you will get 600.00 ML Diamonds", calculate("basic_diamond_count", "10"));
        assertEquals("if you play in ML Rank you will get 35.0ML Diamonds 350.00 ML Diamonds", calculate("normal_diamond_count", "10"));
        assertEquals("Buying This Much Diamonds will Cost: 1.25Dollars", calculate("advance_diamond_count", "100"));
        assertEquals("if you are Advance member you will get 2400000000.00 ML Diamonds", calculate("basic_diamond_count", "40000000"));
        assertEquals("if you play in ML Rank you will get 35.0ML Diamonds 3500000000.00 ML Diamonds", calculate("normal_diamond_count", "100000000"));
    }

    private static String calculate(String tracker, String entered) {
        ListActivity calculator = WinDiamondsTest.open(tracker);
        assertEquals(View.VISIBLE, calculator.diamondCountLayout.getVisibility());
        // The text goes in as typed, and the result is read from the dialog's text_detail before
        // the positive action dismisses the dialog.
        calculator.diamondInput.setText(entered);
        calculator.countButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = ((TextView) dialog.findViewById(R.id.text_detail)).getText().toString();
        dialog.findViewById(R.id.positiveAction).performClick();
        assertFalse(dialog.isShowing());
        return shown;
    }

    @Test
    public void calculatorWithAnEmptyFieldAsksForAValue() {
        ListActivity calculator = WinDiamondsTest.open("basic_diamond_count");
        // With the field left empty, a toast asks for a value and no dialog is created at all.
        calculator.countButton.performClick();
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void calculatorsAskForASmallerValueThanAnIntCanHold() {
        for (String tracker : new String[] {"basic_diamond_count", "normal_diamond_count", "advance_diamond_count"}) {
            ListActivity calculator = WinDiamondsTest.open(tracker);
            // 3000000000 exceeds Integer.MAX_VALUE, and every calculator rejects it with a toast
            // and no dialog, although larger products such as 2400000000 are shown: the limit is
            // on the entered value, not on the result.
            calculator.diamondInput.setText("3000000000");
            calculator.countButton.performClick();
            assertEquals("Enter a smaller value", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
