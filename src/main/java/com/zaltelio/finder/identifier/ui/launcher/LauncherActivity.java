/*
 * Shows the launcher layout and, five seconds after onCreate, runs a SplashRunnable on the main
 * thread. A result for request code 0 posts a DelayedRunnable 200 ms later, and results for other
 * codes go to the superclass.
 */
package com.zaltelio.finder.identifier.ui.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zaltelio.finder.identifier.R;

import androidx.appcompat.app.AppCompatActivity;

import launcher.DelayedRunnable;

import launcher.SplashRunnable;

public final class LauncherActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public boolean delayEnabled = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The literal 0 is the same value as REQUEST_CODE.
        if (requestCode == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(1, this), 200L);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 5000L);
    }
}
