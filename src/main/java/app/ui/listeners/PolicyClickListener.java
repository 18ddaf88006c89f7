/*
 * Handles two clicks chosen by kind. Kind 0 opens the privacy policy page from the subscription
 * activity through a VIEW intent. Any other kind closes the video screen by finishing it. The
 * target's type must match the kind, otherwise the cast throws.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.ui.watchVideo.WatchVideoActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final int kind;

    public final AppCompatActivity target;

    public PolicyClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://policy.example/privacy"));
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the VIEW intent.
                subscriptionActivity.startActivity(intent);
                return;
            default:
                WatchVideoActivity watchVideoActivity = (WatchVideoActivity) this.target;
                watchVideoActivity.finish();
                return;
        }
    }
}
