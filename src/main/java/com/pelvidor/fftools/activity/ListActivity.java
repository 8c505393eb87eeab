/*
 * One activity class serves many screens: the "tracker" string extra picks which layout in
 * activity_list onCreate makes visible and which handlers its buttons get. Most handlers open this
 * same class again with another tracker value, or open CommonActivity, DetailsActivity or
 * DiamondGuide, so the user moves between screens by stacking new launches. A diamond total is
 * kept in the "intentData" preferences under "total". Spin wins and daily bonuses add to it
 * through saveDiamondTotal, and onCreate and onResume copy it into totalDiamonds for display. Days
 * already used for the bonus build up under "date". Each launch needs a tracker extra, since
 * onCreate, onStart and onResume all call equals on trackerValue, and onCreate must set it before
 * the other two run.
 */
package com.pelvidor.fftools.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.R;
import com.pelvidor.fftools.adapter.NumberAdapter;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * NumberAdapter.NumberClickCallback is implemented so that onSelectNumberClick can hand this
 * activity to the adapter as its callback.
 */
public class ListActivity extends AppCompatActivity implements NumberAdapter.NumberClickCallback{
    /**
     * Screen containers from activity_list. Each onCreate branch makes one of them visible.
     * characterLayout serves the character, vehicle, weapons, diamond and diamond_count screens,
     * each with its own labels and targets.
     */
    public LinearLayout characterLayout,diamondCountLayout,winDiamondLayout,
            spinEarnLayout,successfullyWinLayout,dailyBonusLayout,participateLayout,luckyDrawLayout,withdrawLayout,allInOneLayout;

    /**
     * The same four cards are reused on every characterLayout screen. onCreate relabels them
     * through label1 to label4 and points their clicks at different handlers, depending on
     * trackerValue.
     */
    public MaterialCardView girlsCharCard,mansCharCard,policeCharCard,trendingCharCard;
    public ImageView wheelImage;
    /**
     * trackerValue holds the "tracker" extra. currentDate holds today as "dd/MM/yyyy" and is set
     * only by the daily bonus, participate and lucky draw branches before anything reads it.
     */
    public String trackerValue,inputValue,currentDate;
    public EditText diamondInput,playerIdInput1,playerIdInput2;
    /**
     * wheelIndex is written by onSpinNowClick and read later by its animation listener.
     * earnedAmount is the "earned" extra, 0 when absent. totalDiamonds is a copy of the stored
     * total, loaded in onCreate and onResume.
     */
    public int wheelIndex=0,earnedAmount=0,totalDiamonds=0;
    public TextView label1,label2,diamondOption1,diamondOption2,diamondOption3,label3,allButton1,allButton2,allButton3,label4,winDoneButton,playButton,joinButton2,joinButton,redeemButton1,redeemButton2,collectBonusButton,countButton,winOption1,winOption2,dateText,winOption3,winOption4,winOption5,dailyBonusText,winBonusText,totalBonusText,totalDiamondText;

    public CardView selectNumberCard;
    // Prize for each 30-degree segment of the wheel; "00" means no prize
    public static final String[] wheelValues = {"00", "500", "450", "400","350", "300", "250", "200", "150", "100", "50", "10"};
    /**
     * Reassigned on each use to the "intentData" file, which holds the int "total" and the string
     * "date".
     */
    public SharedPreferences prefs;

    /**
     * Sends the on-screen back button through onBackPressed, so it shows the ad as system back does.
     */
    public void onBackClick(View view){onBackPressed();}

    /**
     * All four character cards pass the same "character" value, so whichever card is tapped,
     * CommonActivity gets the same extra.
     */
    public void onHotGirlsCharactersClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "character", ListActivity.this);}
    public void onHotMenCharactersClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "character", ListActivity.this);}
    public void onPoliceCharactersClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "character", ListActivity.this);}
    public void onTrendingCharactersClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "character", ListActivity.this);}
    /**
     * The four vehicle handlers all pass "vehicle", whichever card was tapped.
     */
    public void onPoliceVehicleClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "vehicle", ListActivity.this);}
    public void onMilitaryVehicleClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "vehicle", ListActivity.this);}
    public void onTukTukVehicleClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "vehicle", ListActivity.this);}
    public void onTrendingVehicleClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "vehicle", ListActivity.this);}
    /**
     * The weapon handlers pass "weapons". The military one below builds the Intent itself and then
     * calls AdManager.showAd instead of going through ActivityLauncher.
     */
    public void onPoliceWeaponsClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "weapons", ListActivity.this);}
    public void onMilitaryWeaponsClick(View view){startActivity(new Intent(ListActivity.this,CommonActivity.class).putExtra("tracker","weapons"));AdManager.showAd(this);}
    public void onFireWeaponsClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "weapons", ListActivity.this);}
    public void onTrendingWeaponsClick(View view){ActivityLauncher.launch(ListActivity.this, CommonActivity.class, "tracker", "weapons", ListActivity.this);}
    /**
     * Opens DiamondGuide with no extra, then calls AdManager.showAd on this activity.
     */
    public void onDiamondGuideClick(View view){startActivity(new Intent(ListActivity.this,DiamondGuide.class));AdManager.showAd(this);}
    /**
     * Reopens this class on the diamond_count screen. The all_in_one screen's third button uses
     * this handler too.
     */
    public void onDiamondCountClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "diamond_count", ListActivity.this);}

    /**
     * The win hub's handlers. Each tracker string must match its onCreate branch character for
     * character, including the "Dialy_bonus" spelling, which onStart tests as well.
     */
    public void onSpinClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "spin", ListActivity.this);}
    public void onDailyBonusClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "Dialy_bonus", ListActivity.this);}
    public void onParticipateClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "participate_now", ListActivity.this);}
    public void onLuckyDrawClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "lucky_draw", ListActivity.this);}
    public void onWithdrawClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "withdrawal", ListActivity.this);}

    /**
     * The three calculator entries each open the shared diamondCountLayout screen. The value they
     * pass decides which count handler onCreate binds to countButton.
     */
    public void onBasicDiamondCalcClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "basic_diamond_count", ListActivity.this);}
    public void onNormalDiamondCalcClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "normal_diamond_count", ListActivity.this);}
    public void onAdvanceDiamondCalcClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "advance_diamond_count", ListActivity.this);}
    public void onBasicCountNowClick(View view) {
        // Empty input is rejected, and so is a number above Integer.MAX_VALUE, which parseInt
        // cannot read. The product is a long, so it never wraps around.
        inputValue = diamondInput.getText().toString();
        if (inputValue.isEmpty()) {Toast.makeText(this, "Enter Value", Toast.LENGTH_SHORT).show();}
        else { try { int enterd_diamond = Integer.parseInt(inputValue);String required = "if you are Advance member you will get "+ enterd_diamond * 60L+".00 ML Diamonds";showDiamondDialog(required);} catch (NumberFormatException e) {Toast.makeText(this, "Enter a smaller value", Toast.LENGTH_SHORT).show();} }
    }
    public void onNormalCountNowClick(View view) {
        inputValue = diamondInput.getText().toString();
        if (inputValue.isEmpty()) {Toast.makeText(this, "Enter Value", Toast.LENGTH_SHORT).show();}
        else { try { int enterd_diamond = Integer.parseInt(inputValue); String required = "if you play in ML Rank you will get 35.0ML Diamonds "+ enterd_diamond * 35L+".00 ML Diamonds";showDiamondDialog(required); } catch (NumberFormatException e) {Toast.makeText(this, "Enter a smaller value", Toast.LENGTH_SHORT).show();} }
    }
    public void onAdvanceCountNowClick(View view) {
        inputValue = diamondInput.getText().toString();
        if (inputValue.isEmpty()) {Toast.makeText(this, "Enter Value", Toast.LENGTH_SHORT).show();}
        else { try { int enterd_diamond = Integer.parseInt(inputValue); double rate_10k_cost=.0125;String required = "Buying This Much Diamonds will Cost: "+(enterd_diamond*rate_10k_cost)+"Dollars";showDiamondDialog(required); } catch (NumberFormatException e) {Toast.makeText(this, "Enter a smaller value", Toast.LENGTH_SHORT).show();} }
    }
    /**
     * Both the finish button after a spin win and the OKAY button of a bonus already taken return
     * to the "win" hub.
     */
    public void onWinDoneClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "win", ListActivity.this);}
    public void onBonusOkayClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "win", ListActivity.this);}

    /**
     * Shows a toast, opens the "win" hub and calls AdManager.showAd. Nothing is written to
     * preferences, so joining leaves no stored record.
     */
    public void onJoinNowClick(View view){ Toast.makeText(this, "Joined Successfully", Toast.LENGTH_SHORT).show();startActivity(new Intent(ListActivity.this,ListActivity.class).putExtra("tracker","win"));AdManager.showAd(this); }
    public void onLuckyDrawJoinClick(View view){Toast.makeText(this, "Joined Successfully", Toast.LENGTH_SHORT).show();startActivity(new Intent(ListActivity.this,ListActivity.class).putExtra("tracker","win"));AdManager.showAd(this);}
    /**
     * Whatever id is typed is joined straight onto the message, with no lookup. An empty field
     * gives just "Id Not Found".
     */
    public void onRedeem1Click(View view){Toast.makeText(this, playerIdInput1.getText().toString()+"Id Not Found", Toast.LENGTH_SHORT).show();}
    public void onRedeem2Click(View view){Toast.makeText(this, playerIdInput2.getText().toString()+"Id Not Found", Toast.LENGTH_SHORT).show();}
    /**
     * The all_in_one screen's first button opens DetailsActivity, while the "get diamond" option
     * goes to the same class with another extra.
     */
    public void onAllInOneGuideClick(View view){ActivityLauncher.launch(ListActivity.this, DetailsActivity.class, "tracker", "all_in_one_guide", ListActivity.this);}
    public void onWinDiamondsClick(View view){ActivityLauncher.launch(ListActivity.this, ListActivity.class, "tracker", "win", ListActivity.this);}
    public void onGetDiamondsClick(View view){ActivityLauncher.launch(ListActivity.this, DetailsActivity.class, "tracker", "get_diamond", ListActivity.this);}

    /**
     * Turns the wheel to a random segment over five seconds, and then pays out the prize for that
     * segment when the animation ends.
     */
    public void onSpinNowClick(View view) {
        // Disabled first, so a second tap cannot replace wheelIndex while the listener below has
        // yet to read it.
        playButton.setEnabled(false);
        // Picks 0 to 11 with equal chance, one index per entry in wheelValues.
        wheelIndex = new Random().nextInt(wheelValues.length);
        // Each segment spans 30 degrees. For index 3 the wheel turns 90 degrees and the prize is
        // wheelValues[3], "400". Index 11 turns 330 degrees for "10".
        float degrees = 30f * wheelIndex;
        // Rotates about the view's centre and always from angle 0, so the end angle depends only
        // on this spin's index and never on the spin before it.
        RotateAnimation rotate = new RotateAnimation(
                0, degrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the wheel at its final angle after the animation, so the segment that was paid
        // stays on screen.
        rotate.setFillAfter(true);
        // Together with DecelerateInterpolator, the wheel moves fast at first and slows to a stop
        // at 5000 ms.
        rotate.setDuration(5000);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) { playButton.setEnabled(false); }
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                // Enabled again only when the wheel has stopped, so that spins never overlap.
                playButton.setEnabled(true);
                try {
                    // Index 0 holds "00", which parses to 0 and leads to the "try again!" toast.
                    // Nothing is saved then, and no screen is opened.
                    int wonAmount = Integer.parseInt(wheelValues[wheelIndex]);
                    if(wonAmount==0){Toast.makeText(ListActivity.this, "try again!", Toast.LENGTH_LONG).show();return;}
                    // Saved before the next screen starts, so its onCreate reads the new total
                    // from preferences.
                    saveDiamondTotal(wonAmount);
                    // The win_successfully screen shows this "earned" value as the win, and shows
                    // the stored total beside it.
                    startActivity(new Intent(ListActivity.this, ListActivity.class)
                            .putExtra("tracker", "win_successfully")
                            .putExtra("earned", wonAmount)
                    );
                    AdManager.showAd(ListActivity.this);
                    Log.d("ListActivity", "onAnimationEnd: "+wonAmount);
                } catch (NumberFormatException e) {
                    Toast.makeText(ListActivity.this, "try again!", Toast.LENGTH_LONG).show();
                }
            }
        });
        wheelImage.startAnimation(rotate);
    }
    /**
     * Opens the participate_now screen with a plain startActivity and no AdManager call. onResume
     * binds this to the hub's third option in place of onParticipateClick.
     */
    public void onParticipateWithoutAdClick(View view){startActivity(new Intent(ListActivity.this,ListActivity.class).putExtra("tracker","participate_now"));}

    /**
     * Shows msg in the diamond_dialog layout, which the count handlers use for their results. Only
     * the positiveAction view closes it.
     */
    public void showDiamondDialog(String msg){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.diamond_dialog);
        // A touch outside the dialog does not close it, so the result stays up until
        // positiveAction is tapped.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is set to full width and to the height of its content. The window background
        // is made clear so that only the layout's own background shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        TextView text_detail = dialog.findViewById(R.id.text_detail);
        text_detail.setText(msg);
        TextView positiveAction = dialog.findViewById(R.id.positiveAction);
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dialog.dismiss(); }
        });
        dialog.show();
    }

    /**
     * Shows a dialog with a grid of numbers to pick from. NumberAdapter gets this activity as both
     * the context and the callback, along with the dialog.
     */
    public void  onSelectNumberClick(View view){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.number_select);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        TextView positive = dialog.findViewById(R.id.positiveAction);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);
        ArrayList<Integer> p_list = new ArrayList<Integer>();
        // Adds 0 through 50 inclusive, which is 51 numbers. In seven columns that makes eight
        // rows, and the last row holds 2.
        for(int i = 0; i <= 50; i++) { p_list.add(i);}
        NumberAdapter adapter = new NumberAdapter(this, this, p_list,this,dialog);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView.setAdapter(adapter);
        dialog.dismiss();
        dialog.show();
    }

    /**
     * Adds diamondToAdd to the stored "total". When the store is still 0, diamondToAdd is written
     * as it is, and a zero amount writes nothing. Otherwise the code writes the cached
     * totalDiamonds plus the amount. So a cached 120 and a win of 50 store 170. totalDiamonds
     * itself is not changed here, so the screen shows the new sum only after it reads the total
     * again in onCreate or onResume.
     */
    public void saveDiamondTotal(int diamondToAdd) {
        prefs = this.getSharedPreferences("intentData", Context.MODE_PRIVATE);
        int totalDiamond = prefs.getInt("total", 0);
        // On a fresh store, a first win of 500 writes 500 directly.
        if(totalDiamond==0){
            if(diamondToAdd!=0) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("total", diamondToAdd);
                // commit writes synchronously, so the value is saved before the startActivity that
                // follows each call.
                editor.commit();
            }
        }else{
            if(prefs.getInt("total", 0)!=0) {
                // The base is the field loaded when this screen opened, not the value just read
                // from prefs.
                int total = totalDiamonds + diamondToAdd;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("total", total);
                editor.commit();
            }
        }
    }

    /**
     * Calls AdManager.showAd and then finish instead of super.onBackPressed. The on-screen back
     * button comes here through onBackClick.
     */
    @Override
    public void onBackPressed(){
        AdManager.showAd(ListActivity.this);
        finish();
    }

    /**
     * Binds every view, reads the extras and the stored total, and then runs one branch of the
     * tracker chain. That branch makes one container visible and sets its listeners. A tracker
     * value that matches no branch leaves the listeners unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every container lives in this one layout, so each findViewById below finds a view
        // whichever screen is shown.
        setContentView(R.layout.activity_list);

        characterLayout=findViewById(R.id.tracker_character);
        diamondCountLayout=findViewById(R.id.tracker_diamond_count);
        winDiamondLayout=findViewById(R.id.tracker_win_diamond);
        spinEarnLayout=findViewById(R.id.tracker_spin_earn);
        successfullyWinLayout=findViewById(R.id.tracker_successfully_win);
        dailyBonusLayout=findViewById(R.id.tracker_Daily_bonus);
        participateLayout=findViewById(R.id.tracker_participate_Now);
        luckyDrawLayout=findViewById(R.id.tracker_lucky_draw);
        withdrawLayout=findViewById(R.id.tracker_withdraw);
        allInOneLayout=findViewById(R.id.tracker_all_in_one);
        LinearLayout diamondOptionLayout = findViewById(R.id.tracker_diamond_option);
        diamondOption1=findViewById(R.id.diamond_option1);
        diamondOption2=findViewById(R.id.diamond_option2);
        diamondOption3=findViewById(R.id.diamond_option3);

        girlsCharCard=findViewById(R.id.btn_hot_girls_char);
        mansCharCard=findViewById(R.id.btn_hot_mans_char);
        policeCharCard=findViewById(R.id.btn_police_char);
        trendingCharCard=findViewById(R.id.btn_trending_char);
        label1=findViewById(R.id.text_1);
        label2=findViewById(R.id.text_2);
        label3=findViewById(R.id.text_3);
        label4=findViewById(R.id.text_4);

        diamondInput=findViewById(R.id.edit_enter_diamond);
        countButton=findViewById(R.id.btn_count_now);
        winOption1=findViewById(R.id.text_win_1);
        winOption2=findViewById(R.id.text_win_2);
        winOption3=findViewById(R.id.text_win_3);
        winOption4=findViewById(R.id.text_win_4);
        winOption5=findViewById(R.id.text_win_5);

        playButton=findViewById(R.id.btn_play_now);
        wheelImage=findViewById(R.id.wheel);

        winDoneButton=findViewById(R.id.btn_win_done);
        winBonusText=findViewById(R.id.text_win_win_bouns);
        totalBonusText=findViewById(R.id.text_win_total_bouns);
        totalDiamondText=findViewById(R.id.total_diamond);

        dailyBonusText=findViewById(R.id.text_dialy_bonus);
        collectBonusButton=findViewById(R.id.btn_collect_bonus);
        dateText=findViewById(R.id.text_date);
        joinButton=findViewById(R.id.btn_Joined);
        TextView selectText = findViewById(R.id.text_your_pick);
        joinButton2=findViewById(R.id.btn_Joined1);
        selectNumberCard=findViewById(R.id.btn_select_number);
        redeemButton1=findViewById(R.id.btn_redeem1);
        redeemButton2=findViewById(R.id.btn_redeem2);
        playerIdInput1=findViewById(R.id.edit_player_id1);
        playerIdInput2=findViewById(R.id.edit_player_id2);
        allButton1=findViewById(R.id.btn_all_1);
        allButton2=findViewById(R.id.btn_all_2);
        allButton3=findViewById(R.id.btn_all_3);
        ImageView backButton = findViewById(R.id.btn_back);
        // The back icon goes through onBackClick, which calls onBackPressed, so it takes the same
        // ad-then-finish path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        // Read here, before onStart and onResume, which test trackerValue again.
        trackerValue = getIntent().getStringExtra("tracker");
        earnedAmount = getIntent().getIntExtra("earned", 0);
        prefs = this.getSharedPreferences("intentData", Context.MODE_PRIVATE);
        // Cached so the "win" and win_successfully branches can show the stored total, and so
        // saveDiamondTotal has a base to add to.
        if(prefs!=null){totalDiamonds = prefs.getInt("total", 0);}else{totalDiamonds=0;}
        // The branches test trackerValue in order, and the first match wins.
        if(trackerValue.equals("character")){
            characterLayout.setVisibility(View.VISIBLE);
            if(characterLayout.getVisibility()==View.VISIBLE){
                girlsCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHotGirlsCharactersClick(v);
                    }
                });mansCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHotMenCharactersClick(v);
                    }
                });policeCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPoliceCharactersClick(v);
                    }
                });trendingCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendingCharactersClick(v);
                    }
                });}
        }else if(trackerValue.equals("vehicle")){
            characterLayout.setVisibility(View.VISIBLE);
            if(characterLayout.getVisibility()==View.VISIBLE){
                // The vehicle screen keeps the character cards but relabels them and sends each
                // one to a vehicle handler.
                label1.setText("Police Vehicle");
                label2.setText("Milatry Vehicle");
                label3.setText("Tuk Tuk Vehicle");
                label4.setText("Trending Vehicle");
                girlsCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPoliceVehicleClick(v);
                    }
                });mansCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMilitaryVehicleClick(v);
                    }
                });policeCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTukTukVehicleClick(v);
                    }
                });trendingCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendingVehicleClick(v);
                    }
                });}
        }else if(trackerValue.equals("weapons")){
            characterLayout.setVisibility(View.VISIBLE);
            if(characterLayout.getVisibility()==View.VISIBLE){
                // The same card layout relabelled for weapons. The second card goes to the handler
                // that starts CommonActivity directly.
                label1.setText("Police Weapons");
                label2.setText("Milatry Weapons");
                label3.setText("fire Weapons");
                label4.setText("Trending Weapons");
                girlsCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPoliceWeaponsClick(v);
                    }
                });mansCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMilitaryWeaponsClick(v);
                    }
                });policeCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFireWeaponsClick(v);
                    }
                });trendingCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendingWeaponsClick(v);
                    }
                });}
        }else if(trackerValue.equals("diamond")){
            characterLayout.setVisibility(View.VISIBLE);
            if(characterLayout.getVisibility()==View.VISIBLE){
                // Only two options are shown here, so the third and fourth cards are hidden and
                // the first two are relabelled.
                policeCharCard.setVisibility(View.GONE);
                trendingCharCard.setVisibility(View.GONE);
                label1.setText("Diamond Guide");
                label2.setText("Diamond Count");
                girlsCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDiamondGuideClick(v);
                    }
                });mansCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDiamondCountClick(v);
                    }
                });}
        }
        else if(trackerValue.equals("win")){
            // The hub of the diamond section. onResume shows this same container again and
            // replaces these five listeners.
            winDiamondLayout.setVisibility(View.VISIBLE);
            if(winDiamondLayout.getVisibility()==View.VISIBLE){
                totalDiamondText.setText(String.valueOf(totalDiamonds));
                winOption1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSpinClick(v);
                    }
                });winOption2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDailyBonusClick(v);
                    }
                });winOption3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onParticipateClick(v);
                    }
                });winOption4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLuckyDrawClick(v);
                    }
                });winOption5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWithdrawClick(v);
                    }
                });}
        }else if(trackerValue.equals("diamond_count")){
            Log.d("ListActivity", "onCreate: "+trackerValue);
            // The three calculator choices reuse the card grid with the fourth card and label
            // hidden.
            characterLayout.setVisibility(View.VISIBLE);
            if(characterLayout.getVisibility()==View.VISIBLE){
                label4.setVisibility(View.GONE);
                trendingCharCard.setVisibility(View.GONE);
                label1.setText("Basic Diamond Calc");
                label2.setText("Normal Diamond Calc");
                label3.setText("Advance Diamond Calc");
                // Here the clicks go on the label1 and label2 text views and on the third card
                // itself. The first two work only when the label text is tapped.
                label1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBasicDiamondCalcClick(v);
                    }
                });label2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNormalDiamondCalcClick(v);
                    }
                });policeCharCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdvanceDiamondCalcClick(v);
                    }
                });}
        }else if(trackerValue.equals("basic_diamond_count")){
            Log.d("ListActivity", "onCreate: "+trackerValue);
            // The three calculator screens share one input field and count button. Only the
            // handler bound here differs.
            diamondCountLayout.setVisibility(View.VISIBLE);
            diamondInput.setFocusable(true);
            countButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBasicCountNowClick(v);
                }
            });
        }else if(trackerValue.equals("normal_diamond_count")){
            diamondCountLayout.setVisibility(View.VISIBLE);
            diamondInput.setFocusable(true);
            countButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNormalCountNowClick(v);
                }
            });
        }else if(trackerValue.equals("advance_diamond_count")){
            diamondCountLayout.setVisibility(View.VISIBLE);
            diamondInput.setFocusable(true);
            countButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdvanceCountNowClick(v);
                }
            });
        }else if(trackerValue.equals("spin")){
            // playButton is bound only on this screen. onSpinNowClick disables and enables it
            // around each spin.
            spinEarnLayout.setVisibility(View.VISIBLE);
            if(spinEarnLayout.getVisibility()==View.VISIBLE){
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSpinNowClick(v);
                    }
                });
            }
        }else if(trackerValue.equals("win_successfully")){
            // earnedAmount comes from the spin's "earned" extra. totalDiamonds was read after
            // saveDiamondTotal had committed, so it already includes this win.
            successfullyWinLayout.setVisibility(View.VISIBLE);
            if(successfullyWinLayout.getVisibility()==View.VISIBLE){
                winBonusText.setText(String.valueOf(earnedAmount));
                totalBonusText.setText(String.valueOf(totalDiamonds));
                winDoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWinDoneClick(v);
                    }
                });
            }
        }else if(trackerValue.equals("Dialy_bonus")){
            // Offers one bonus per calendar day. Whether today was used is decided by looking for
            // today's date inside the stored "date" string.
            dailyBonusLayout.setVisibility(View.VISIBLE);
            if(dailyBonusLayout.getVisibility()==View.VISIBLE){
                // The pattern follows the default locale and time zone, so the "day" is the
                // device's local day.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                currentDate = sdf.format(Calendar.getInstance().getTime());
                String date = prefs.getString("date", "");
                // The stored "date" value collects every day a bonus was taken
                if(date.contains(currentDate)){dailyBonusText.setText("Your Daily Bounus Finish Please Come back tomorrow");
                    collectBonusButton.setText("OKAY");
                    collectBonusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBonusOkayClick(v);
                        }
                    });}
                else{
                    // nextInt(15) gives 0 to 14, so the bonus is 65 to 79. It is drawn once when
                    // the screen opens, and the listener captures it.
                    Random random = new Random();int bonus = random.nextInt(15) + 65;
                    dailyBonusText.setText(String.valueOf(bonus)+" Diamonds");
                    collectBonusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Prefs are read again at click time, because "date" may have changed
                            // since this screen was built.
                            prefs = getSharedPreferences("intentData", Context.MODE_PRIVATE);
                            String date = prefs.getString("date", "");
                            // Coming back to this screen after collecting, e.g. with back from the
                            // "win" screen, only opens that screen again: today is already taken.
                            if(date.contains(currentDate)){onBonusOkayClick(v);return;}
                            // The first bonus ever stores today's date on its own.
                            if(date.isEmpty()){
                                if(!currentDate.isEmpty()) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString("date", currentDate);
                                    editor.commit();
                                }
                            }else{
                                if(!prefs.getString("date", "").isEmpty()) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // Later bonuses append today with no separator. The contains
                                    // check above still finds any day stored before.
                                    editor.putString("date", prefs.getString("date", "") + currentDate);
                                    editor.commit();
                                }
                            }
                            // The total is saved before the "win" hub opens, so the hub reads the
                            // new total.
                            saveDiamondTotal(bonus);
                            startActivity(new Intent(ListActivity.this,ListActivity.class).putExtra("tracker","win"));
                            AdManager.showAd(ListActivity.this);

                        }
                    });
                }

            }
        }else if(trackerValue.equals("participate_now")){
            Log.d("ListActivity", "onCreate: "+trackerValue);
            // Shows today's date on the participate screen. Joining only shows a toast and returns
            // to the hub.
            participateLayout.setVisibility(View.VISIBLE);
            if(participateLayout.getVisibility()==View.VISIBLE){
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                currentDate = sdf.format(Calendar.getInstance().getTime());
                dateText.setText("Date: "+currentDate);
                joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onJoinNowClick(v);
                    }
                });
            }
        }else if(trackerValue.equals("lucky_draw")){
            Log.d("ListActivity", "onCreate: "+trackerValue);
            // The lucky draw screen has two buttons: one opens the number picker dialog, and the
            // other joins through onLuckyDrawJoinClick.
            luckyDrawLayout.setVisibility(View.VISIBLE);
            if(luckyDrawLayout.getVisibility()==View.VISIBLE){
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                currentDate = sdf.format(Calendar.getInstance().getTime());
                selectNumberCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectNumberClick(v);
                    }
                });
                joinButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLuckyDrawJoinClick(v);
                    }
                });
            }
        }

        else if(trackerValue.equals("participate_now")){
            Log.d("ListActivity", "onCreate: "+trackerValue);
            participateLayout.setVisibility(View.VISIBLE);
            if(participateLayout.getVisibility()==View.VISIBLE){
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                currentDate = sdf.format(Calendar.getInstance().getTime());
                dateText.setText("Date: "+currentDate);
                joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onJoinNowClick(v);
                    }
                });
            }
        }else if(trackerValue.equals("withdrawal")){
            // Both id fields are made focusable so they can be typed into. Each redeem button only
            // shows a toast built from its own field.
            withdrawLayout.setVisibility(View.VISIBLE);
            playerIdInput1.setFocusable(true);
            playerIdInput2.setFocusable(true);
            if(withdrawLayout.getVisibility()==View.VISIBLE){
                redeemButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRedeem1Click(v);
                    }
                });
                redeemButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRedeem2Click(v);
                    }
                });
            }
        }
        else if(trackerValue.equals("all_in_one")){
            // The three buttons lead to the guide in DetailsActivity, the "win" hub and the
            // diamond_count screen.
            allInOneLayout.setVisibility(View.VISIBLE);
            if(allInOneLayout.getVisibility()==View.VISIBLE){
                allButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAllInOneGuideClick(v);
                    }
                });
                allButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWinDiamondsClick(v);
                    }
                });
                allButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDiamondCountClick(v);
                    }
                });
            }
        } else if(trackerValue.equals("all_in_one")){
            allInOneLayout.setVisibility(View.VISIBLE);
            if(allInOneLayout.getVisibility()==View.VISIBLE){
                diamondOption1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGetDiamondsClick(v);
                    }
                });
                diamondOption2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDailyBonusClick(v);
                    }
                });
                diamondOption3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSpinClick(v);
                    }
                });
            }
        }
    }

    /**
     * Reads the stored total again each time the screen returns to the foreground. So when the
     * user comes back to a "win" hub lower in the stack after a spin or bonus, it shows the
     * updated sum.
     */
    @Override
    public void onResume() {
        prefs = this.getSharedPreferences("intentData", Context.MODE_PRIVATE);
        if(prefs!=null){totalDiamonds = prefs.getInt("total", 0);}else{totalDiamonds=0;}
        if(trackerValue.equals("win")){
            winDiamondLayout.setVisibility(View.VISIBLE);
            if(winDiamondLayout.getVisibility()==View.VISIBLE){
                totalDiamondText.setText(String.valueOf(totalDiamonds));
                // These listeners replace the ones onCreate set. Since onResume always runs after
                // onCreate, the hub's third option ends up opening participate_now through
                // onParticipateWithoutAdClick.
                winOption1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSpinClick(v);
                    }
                });winOption2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDailyBonusClick(v);
                    }
                });winOption3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onParticipateWithoutAdClick(v);
                    }
                });winOption4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLuckyDrawClick(v);
                    }
                });winOption5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWithdrawClick(v);
                    }
                });}
        }
        // super.onResume is called after the views have been updated.
        super.onResume();
    }

    /**
     * Every branch, including the final else, calls AdManager.loadInterstitial and then loadBanner
     * before super.onStart. So the ad load is the same on every screen, whichever tracker value is
     * set.
     */
    @Override
    public void onStart() {
        if(trackerValue.equals("basic_diamond_count")||trackerValue.equals("normal_diamond_count")||trackerValue.equals("advance_diamond_count")) {
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }else if(trackerValue.equals("spin")) {
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }else if(trackerValue.equals("win_successfully")) {
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }else if(trackerValue.equals("Dialy_bonus")) {
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }else if(trackerValue.equals("participate_now")) {
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }else if(trackerValue.equals("lucky_draw")) {
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }else{
            AdManager.loadInterstitial(ListActivity.this);AdManager.loadBanner(ListActivity.this);
        }
        super.onStart();
    }
}
