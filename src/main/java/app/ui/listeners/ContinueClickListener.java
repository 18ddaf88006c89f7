/*
 * On a tap, starts an ACTION_VIEW intent for a fixed web address from the subscription activity it
 * holds; the system chooses the installed app that opens it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.base.framework.billing.view.SubscriptionActivity;

/**
 * Opens the terms of use from the subscription screen through ACTION_VIEW.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public ContinueClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://policy.example/terms"));
        activity.startActivity(intent);
    }
}
