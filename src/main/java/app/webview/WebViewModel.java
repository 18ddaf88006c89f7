package app.webview;

import base.BaseComponent;

/**
 * View model of WebViewActivity; the page state lives in the activity's WebView.
 */
public final class WebViewModel extends BaseComponent {
}
