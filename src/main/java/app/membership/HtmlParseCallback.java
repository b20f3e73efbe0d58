/*
 * Reads the payment page HTML returned by the WebView script and decides what the membership
 * dialog shows. The raw value first goes through HtmlUtil.parse. An empty result stops polling,
 * and known error phrases stop polling and are shown as the tip text. A page with the built-in QR
 * path yields the payload and price through two fixed regexes; otherwise the user-configured rules
 * in the "pay_qrcode_rule" preference are tried, and each match calls MembershipDialog.showQrCode.
 * Exceptions outside the rule stage show a toast and dismiss the dialog.
 */
package app.membership;

import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;

import com.zennovio.android.tv.App;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import html.HtmlUtil;
import prefs.PrefUtil;
import utils.ToastUtil;

/**
 * HTML解析回调
 */
public final class HtmlParseCallback implements ValueCallback {
    /**
     * WebView client that ran the script; its dialog field gives access to the views and the
     * polling task.
     */
    public final QrWebViewClient client;

    public HtmlParseCallback(QrWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveValue(Object value) {
        String srcHtml;
        String html = (String) value;
        Objects.requireNonNull(client);
        HtmlUtil instance = HtmlUtil.INSTANCE;
        String parseHtml = instance.parse(html);
        html = parseHtml;
        String parserRule;
        try {
            if (!html.isEmpty()) {
                // The page text itself becomes the shown message, and polling stops because no QR
                // code will be displayed for this page.
                if (html.contains("订单超出负荷") || html.contains("收银台掉线") || html.contains("后台未配置收款二维码")) {
                    App.removeCallbacks(client.dialog.pollTask);
                    client.dialog.qrCodeView.setVisibility(View.GONE);
                    client.dialog.progressBar.setVisibility(View.GONE);
                    client.dialog.tipText.setVisibility(View.VISIBLE);
                    client.dialog.tipText.setText(html);
                    return;
                }
                if (html.contains("/qrcode/build?text=")) {
                    // srcHtml holds first the amount regex and then, on a hit, the matched text,
                    // such as "支付宝 12.50元"; showQrCode later pulls the number out of whatever
                    // string arrives.
                    srcHtml = "(微信|支付宝|QQ)(.+?)元";
                    // parserRule likewise holds the QR regex and then the payload; the match stops
                    // at the first double quote, and removing the prefix turns
                    // "/qrcode/build?text=abc123" into "abc123".
                    parserRule = "/qrcode/build.+?text=[^\"]+";
                    Pattern srcPattern = Pattern.compile(srcHtml);
                    Matcher srcMatcher = srcPattern.matcher(html);
                    if (srcMatcher.find()) {
                        String srcResult = srcMatcher.group();
                        System.out.println("支付金额: " + srcResult);
                        srcHtml = srcResult;
                    }
                    Pattern parserPattern = Pattern.compile(parserRule);
                    Matcher parserMatcher = parserPattern.matcher(html);
                    if (parserMatcher.find()) {
                        String parserResult = parserMatcher.group().replace("/qrcode/build?text=", "");
                        System.out.println("支付二维码: " + parserResult);
                        parserRule = parserResult;
                    }
                    // Returns without consulting the configured rules, even when one of the two
                    // regexes found nothing.
                    client.dialog.showQrCode(parserRule, srcHtml);
                    return;
                }
            } else {
                // An empty parsed page ends polling but leaves the loading views as they were.
                App.removeCallbacks(client.dialog.pollTask);
                return;
            }
            // This inner try keeps a bad configured rule, such as an invalid regex or a part
            // missing after a split, from reaching the outer handler, so it does not dismiss the
            // dialog.
            try {
                // 规则格式: 关键字=>二维码正则#金额正则, 多条规则以 | 分隔
                parserRule = PrefUtil.getString("pay_qrcode_rule", "");
                Log.d("OpenMembershipDialog", "qrcode_rule: " + parserRule);
                // A configuration holding a single rule with no "|" is skipped entirely, because
                // both separators are required.
                if (!parserRule.contains("|") || !parserRule.contains("#")) {
                    return;
                }
                String[] split = parserRule.split("\\|");
                for (String rule : split) {
                    Log.d("OpenMembershipDialog", "当前规则: " + rule);
                    if (rule.contains("=>")) {
                        // A rule "alipay=>qr=\w+#\d+\.\d+" gives keyword "alipay", QR regex
                        // "qr=\w+" and amount regex "\d+\.\d+"; because of the splits, neither
                        // regex may contain "|" or "#".
                        String[] ruleSplit = rule.split("=>");
                        if (html.contains(ruleSplit[0]) && ruleSplit[1].contains("#")) {
                            String[] ruleValue = ruleSplit[1].split("#");
                            srcHtml = ruleValue[1];
                            parserRule = ruleValue[0];
                            Log.d("OpenMembershipDialog", "金额规则: " + srcHtml + "二维码规则: " + parserRule);
                            Pattern srcPattern = Pattern.compile(srcHtml);
                            Matcher srcMatcher = srcPattern.matcher(html);
                            if (srcMatcher.find()) {
                                String srcResult = srcMatcher.group();
                                System.out.println("支付金额: " + srcResult);
                                srcHtml = srcResult;
                            }
                            Pattern parserPattern = Pattern.compile(parserRule);
                            Matcher parserMatcher = parserPattern.matcher(html);
                            if (parserMatcher.find()) {
                                // Unlike the built-in path, the whole match becomes the QR
                                // content, so a rule's QR regex must match only the payload.
                                String parserResult = parserMatcher.group();
                                System.out.println("支付二维码: " + parserResult);
                                parserRule = parserResult;
                            }
                            // Every rule whose keyword appears in the page calls showQrCode, so
                            // with several hits the last one decides what is shown.
                            client.dialog.showQrCode(parserRule, srcHtml);
                        }
                    }
                }
            } catch (Exception e2) {
                e2.fillInStackTrace();
            }
        } catch (Exception e) {
            // Reached only by failures before the configured-rule stage; the dialog is closed
            // right after this toast.
            ToastUtil.show("出错了");
            e.fillInStackTrace();
            client.dialog.dismiss();
        }
    }
}
