/*
 * Keeps each navigation of the payment WebView inside the view, and sets the token cookie first
 * for URLs on the API host. When a page finishes loading, and unless payType is "2", it runs a
 * script that returns the whole html element as a string and hands it to HtmlParseCallback.
 */
package app.membership;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import utils.ApiUrls;

/**
 * 二维码回调
 */
public final class QrWebViewClient extends WebViewClient {

    public final MembershipDialog dialog;
    /**
     * Value of the "pay_qr_code_generator" preference; "2" means the page is left for direct use
     * and not scraped.
     */
    public final String payType;

    public QrWebViewClient(MembershipDialog dialog, String payType) {
        this.dialog = dialog;
        this.payType = payType;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isApiHost(url)) {
            // The cookie is set only for the API host, so the token is not attached to other sites
            // the page links to.
            CookieManager.getInstance().setCookie(url, new StringBuilder("token=").append(dialog.token).toString());
        }
        view.loadUrl(url);
        return true;
    }

    private static boolean isApiHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Hosts are compared case-insensitively; a null URL or one without a host counts as
        // foreign.
        String apiHost = Uri.parse(ApiUrls.build("index/Recharge/submit")).getHost();
        return host != null && host.equalsIgnoreCase(apiHost);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (payType.equals("2")) {
            return;
        }

        view.evaluateJavascript("(function() { return '<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>'; })();", new HtmlParseCallback(this));
    }
}
