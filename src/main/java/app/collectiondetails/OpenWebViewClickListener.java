/*
 * Click handler that opens the in-app web view at the wiki link of one Bug.
 */
package app.collectiondetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

public final class OpenWebViewClickListener implements View.OnClickListener {
    public final CollectionDetailsActivity activity;
    public final Bug bug;

    public OpenWebViewClickListener(CollectionDetailsActivity activity, Bug bug) {
        this.activity = activity;
        this.bug = bug;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.activity;
        Intent intent = new Intent(context, WebViewActivity.class);
        // Only wikiLink is passed, not the whole Bug; WebViewActivity has to read the address
        // under this key.
        intent.putExtra("ui.webview.URL_KEY", this.bug.wikiLink);
        context.startActivity(intent);
    }
}
