package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The web view's client: pages open inside the web view, and onPageFinished runs the given action. */
public final class WebViewClientWrapper extends WebViewClient {
    public final Function0<Unit> onPageFinished;

    public WebViewClientWrapper(Function0<Unit> onPageFinished) {
        this.onPageFinished = onPageFinished;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onPageFinished.invoke();
    }
}
