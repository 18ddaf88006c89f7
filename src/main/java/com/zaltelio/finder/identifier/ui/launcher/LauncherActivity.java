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
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 0 is handled here. It reschedules work 200 ms later; other codes go to
        // the default handling.
        if (i == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(1, this), 200L);
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_launcher);
        // The splash stays visible for 5000 ms before SplashRunnable runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 5000L);
    }
}
