package html;

import com.google.gson.Gson;

/**
 * Page markup helpers.
 */
public final class HtmlUtil {

    public static final HtmlUtil INSTANCE = new HtmlUtil();

    /**
     * The markup from the JSON string that WebView.evaluateJavascript returns ("" for null); text that
     * is no JSON string comes back as it is.
     */
    public String parse(String value) {
        if (value == null) return "";
        try {
            String html = new Gson().fromJson(value, String.class);
            return html == null ? "" : html;
        } catch (RuntimeException e) {
            return value;
        }
    }
}
