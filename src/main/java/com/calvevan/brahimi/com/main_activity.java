package com.calvevan.brahimi.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: opens the passcode screen with its type set first, the wallpaper chooser and
 * the privacy policy.
 */
public class main_activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Types 1, 2 and 3 open the passcode screen to set, switch off or change the passcode.
        OpenPassword(R.id.set_password, 1);
        OpenPassword(R.id.disable_password, 2);
        OpenPassword(R.id.change_password, 3);
        findViewById(R.id.choose_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(main_activity.this, wallpaper_chooser_activity.class));
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.PrivacyPolicyLink)));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the lock is active its service runs, so switching the lock off has one to stop.
        if (prefloader.LoadPref(Config.ActivePref, this) == 1) {
            // Resuming while the service already runs starts no second instance.
            startService(new Intent(this, LiveService.class));
        }
    }

    void OpenPassword(int button, final int type) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The screen's type goes through this static field rather than the intent, so it
                // must be set before startActivity.
                set_password_activity.type = type;
                startActivity(new Intent(main_activity.this, set_password_activity.class));
            }
        });
    }
}
