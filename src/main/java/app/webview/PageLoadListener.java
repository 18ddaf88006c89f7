package app.webview;

import android.view.View;

import databinding.WebViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Runs when the web view's page has finished: shows the page and hides the progress bar. */
public final class PageLoadListener extends Lambda<Unit> implements Function0<Unit> {
    public final WebViewBinding binding;

    public PageLoadListener(WebViewBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public Unit invoke() {
        binding.webView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
