/*
 * Reads a recharge page after it loads. onPageFinished asks the page for its markup through
 * evaluateJavascript, with this class as the callback. onReceiveValue then unwraps the JSON string
 * result and pulls out the QR text and the amount for the activity.
 */
package handlers;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennovio.android.tv.ui.activity.VipActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import html.HtmlUtil;

/**
 * The VIP screen's recharge page: unless the generator is "2" (page shown as is), reads the page and
 * shows its QR ("/qrcode/build?text=") and amount.
 */
public final class PayWebViewClient extends WebViewClient implements ValueCallback<String> {

    public final VipActivity activity;
    public final String generator;

    public PayWebViewClient(VipActivity activity, String generator) {
        this.activity = activity;
        this.generator = generator;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (generator.equals("2")) return;
        // The script wraps the html element's inner markup in html tags; the WebView hands the
        // result to onReceiveValue as a JSON string.
        view.evaluateJavascript("(function() { return '<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>'; })();", this);
    }

    @Override
    public void onReceiveValue(String value) {
        String html = HtmlUtil.INSTANCE.parse(value);
        Matcher qr = Pattern.compile("/qrcode/build\\?text=([^\"]+)").matcher(html);
        // Matches a pay channel name, then the shortest text up to the yuan sign; group() returns
        // the whole match, channel name included.
        Matcher amount = Pattern.compile("(微信|支付宝|QQ)(.+?)元").matcher(html);
        // Nothing is shown when no QR link is found; a missing amount passes an empty string.
        if (qr.find()) activity.showPayQrCode(qr.group(1), amount.find() ? amount.group() : "");
    }
}
