/*
 * Function that opens the web view screen for one model. It starts WebViewActivity from the given
 * activity and passes the model's embed URL as an extra.
 */
package app.ui.model3dlist;

import android.content.Intent;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.Model;

import kotlin.jvm.internal.Lambda;

public final class OpenWebViewAction extends Lambda implements Function0 {
    public final Model3DListActivity activity;
    public final Model item;

    public OpenWebViewAction(Model3DListActivity activity, Model item) {
        super(0);
        this.activity = activity;
        this.item = item;
    }

    @Override // Function0
    public final Object invoke() {
        Model3DListActivity context = activity;
        Intent intent = new Intent(context, WebViewActivity.class);
        // The extra's key string has to match the one the web view screen reads the URL with.
        intent.putExtra("ui.webview.URL_KEY", item.embedUrl);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
