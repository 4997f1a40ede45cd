/*
 * A four-digit passcode keypad screen with three flows chosen by the static type before launch: 1
 * sets a new passcode (enter, then confirm), 2 checks the stored passcode and, on a match, saves
 * "0" under Config.ActivePref and stops LiveService, and 3 checks the old passcode and then sets a
 * new one with confirmation. Digit and erase taps both go through NumberClicked, which builds
 * passEntred, redraws the four dots with updatePasses and hands a complete code to PassEntred.
 * Each outcome in PassEntred runs in a Handler callback 300 ms later, so the fourth filled dot is
 * shown before the fields reset or the screen closes.
 */
package com.calvevan.brahimi.com;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class set_password_activity extends AppCompatActivity {
AdView adView;
    /**
     * Digits currently typed; kept in step with passEntred's length, and updatePasses fills
     * exactly this many dots.
     */
    int numbersEntred=0;
    public String passEntred="";
    List<ImageView> passes;
    ImageView erase;
    /**
     * Static, so the caller sets it before starting the screen and it keeps its value across
     * launches; onCreate reads it for the prompt and PassEntred for the flow.
     */
    public static int type;
    List<TextView> numbers;
    /**
     * Stage flags for the multi-step flows: OldEntred is used by type 3, FirstEntred by types 1
     * and 3, and Confirmed only by type 1.
     */
    boolean OldEntred=false;
    boolean FirstEntred=false;
    boolean Confirmed=false;
    /**
     * Holds the first new entry so the second entry can be compared against it.
     */
    String firstPass="";
    TextView txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        passes= new ArrayList<ImageView>();
        numbers= new ArrayList<TextView>();

        erase=(ImageView) findViewById(R.id.erase);
        txt=(TextView) findViewById(R.id.textView);

        // Types 2 and 3 both start by asking for the old passcode; any other value keeps the
        // layout's default text.
        if(type==1)
        txt.setText("Enter New Passcode");
        else if(type==2)
            txt.setText("Enter Old Passcode");
        else if(type==3)
            txt.setText("Enter Old Passcode");
        adView = new AdView(this, Config.fbBannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Set an ad listener to get notified if the ad has failed to load
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("onError","onError"+adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        adView.loadAd();




        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                    // "-1" marks erase; a digit key label never equals it, so NumberClicked can
                    // tell the two apart.
                    NumberClicked("-1");
            }
        });


        // The order here is the fill order, because updatePasses fills every dot whose index is
        // below numbersEntred.
        passes.add((ImageView) findViewById(R.id.pass1));
        passes.add((ImageView) findViewById(R.id.pass2));
        passes.add((ImageView) findViewById(R.id.pass3));
        passes.add((ImageView) findViewById(R.id.pass4));
        numbers.add((TextView) findViewById(R.id.textView0));
        numbers.add((TextView) findViewById(R.id.textView1));
        numbers.add((TextView) findViewById(R.id.textView2));
        numbers.add((TextView) findViewById(R.id.textView3));
        numbers.add((TextView) findViewById(R.id.textView4));
        numbers.add((TextView) findViewById(R.id.textView5));
        numbers.add((TextView) findViewById(R.id.textView6));
        numbers.add((TextView) findViewById(R.id.textView7));
        numbers.add((TextView) findViewById(R.id.textView8));
        numbers.add((TextView) findViewById(R.id.textView9));
        // Each key sends its own label text, so whatever a textViewN shows is the character
        // appended to the code.
        for(int i=0;i<numbers.size();i++) {
            numbers.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    NumberClicked(((TextView)arg0).getText().toString());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    public void NumberClicked(String s) {
        if(s.equals("-1")){
                // Erase does nothing on an empty entry; otherwise it drops the last character and
                // one dot.
                if(numbersEntred>0) {
                    numbersEntred--;
                    try {
                        passEntred = passEntred.substring(0, passEntred.length() - 1);
                    } catch (Exception ex) {

                    }
                    updatePasses();
                }

        }
        else {
            // A fifth tap, for instance during the 300 ms delay, restarts entry: with "1234"
            // entered, tapping 5 leaves passEntred "5" and numbersEntred 1.
            if(passEntred.length()>=4){
                passEntred="";
                numbersEntred=0;
            }
                passEntred = passEntred + s;
                numbersEntred++;
                updatePasses();
                // Reaching four digits, e.g. "123" plus "4", passes "1234" on for checking.
                if(passEntred.length()>=4){
                    PassEntred(passEntred);
                }
        }
    }
    /**
     * With numbersEntred 2, pass1 and pass2 show the dotted image and pass3 and pass4 the blank
     * one.
     */
    void updatePasses(){
        for(int i=0;i<passes.size();i++){
            if(i>=numbersEntred) {
                passes.get(i).setImageResource(R.drawable.bg_blank);
            }
            else  {
                passes.get(i).setImageResource(R.drawable.bg_blank_doted);

            }
        }
        Log.e("entred pass",String.valueOf(numbersEntred));
    }
    public void PassEntred(final String pass){

        // New passcode flow: the first complete entry is remembered, and the second must match it.
        if(type==1){
            if(!FirstEntred)//first confirm
            {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstPass=pass;
                        FirstEntred=true;
                        numbersEntred = 0;
                        passEntred = "";
                        txt.setText("Confirm Passcode");
                        updatePasses();
                    }
                }, 300);
            }
            else if(!Confirmed)
            {
                // On a match the passcode is stored, ActivePref is set to "1" and the screen
                // closes; on a mismatch both entries are dropped and the flow restarts from the
                // first entry.
                if(firstPass.equals(pass)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Confirmed=true;
                            Toast.makeText(set_password_activity.this,"Password confirmed",Toast.LENGTH_LONG).show();
                            txt.setText("Confirm Passcode");
                            PasswordAdapter.setPassword(set_password_activity.this,firstPass);
                            prefloader.SavePref(Config.ActivePref,"1",set_password_activity.this);
                            finish();
                        }
                    }, 300);
                }
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(set_password_activity.this,"Password confirmation not match try again",Toast.LENGTH_LONG).show();
                            FirstEntred=false;
                            txt.setText("Enter New Passcode");
                            numbersEntred=0;
                            passEntred="";
                            updatePasses();

                        }
                    }, 300);
                }
            }
        }

        if(type==2){
            // Disable flow: only an exact match with the stored passcode turns the lock off; a
            // wrong code just clears the entry for another try.
            if(pass.equals(PasswordAdapter.getPassword(this))){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefloader.SavePref(Config.ActivePref,"0",set_password_activity.this);
                        LiveService.StopService(set_password_activity.this);
                        finish();
                    }
                }, 300);
            }
            else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(set_password_activity.this,"Wrong Passcode! try again",Toast.LENGTH_LONG).show();
                        numbersEntred=0;
                        passEntred="";
                        updatePasses();
                    }
                }, 300);
            }
        }
        if(type==3){
            // Change flow, in three stages: verify the old code, take the new code, then confirm
            // it.
            if(!OldEntred){
                if(pass.equals(PasswordAdapter.getPassword(this))){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OldEntred=true;

                            txt.setText("Enter New Passcode");
                            Toast.makeText(set_password_activity.this,"Enter New Passcode",Toast.LENGTH_LONG).show();
                            numbersEntred = 0;
                            passEntred = "";
                            updatePasses();
                        }
                    }, 300);
                }
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(set_password_activity.this,"Wrong Old Passcode! try again",Toast.LENGTH_LONG).show();
                            numbersEntred=0;
                            passEntred="";
                            updatePasses();
                        }
                    }, 300);
                }
            }
            else if(!FirstEntred)//IF OLD PASS HAS BEEN ENTRED AND FIRST CONFIRM
            {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstPass=pass;
                        FirstEntred=true;

                        Toast.makeText(set_password_activity.this,"Confirm Passcode",Toast.LENGTH_LONG).show();

                        txt.setText("Confirm Passcode");
                        numbersEntred = 0;
                        passEntred = "";
                        updatePasses();
                    }
                }, 300);

            }
            else {
                // A match stores the new passcode and closes; ActivePref is left as it was.
                if(firstPass.equals(pass)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(set_password_activity.this,"Password Changed Successfully",Toast.LENGTH_LONG).show();




                            PasswordAdapter.setPassword(set_password_activity.this,pass);
                            finish();
                        }
                    }, 300);
                }
                else {
                    // A mismatch returns to the new-code stage but leaves passEntred at four
                    // digits, so the next digit tap takes the length check in NumberClicked and
                    // starts a fresh entry.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(set_password_activity.this,"Wrong Password Confirmation! Enter new passcode again",Toast.LENGTH_LONG).show();
                            FirstEntred=false;
                            txt.setText("Enter New Passcode");
                        }
                    }, 300);
                }
            }
        }
    }
}
