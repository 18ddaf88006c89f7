package app.ui.model3dlist;

import android.content.Intent;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

import kd.k_2;

import model.Model;

import wd.j_2;

public final class OpenWebViewAction extends j_2 implements vd.a_2 {
    public final Model3DListActivity activity;
    public final Model item;

    public OpenWebViewAction(Model3DListActivity activity, Model item) {
        super(0);
        this.activity = activity;
        this.item = item;
    }

    @Override // vd.a_2
    public final Object o() {
        Model3DListActivity context = activity;
        Intent intent = new Intent(context, WebViewActivity.class);
        // embedUrl is stored under this literal key as it is, including null.
        intent.putExtra("ui.webview.URL_KEY", item.embedUrl);
        context.startActivity(intent);
        return k_2.a;
    }
}
