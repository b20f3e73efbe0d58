/*
 * Builds an HTTP request from a URL, parameters and headers, runs it with HttpURLConnection and
 * returns a Response holding the code, body or exception. execute runs call off the main thread.
 * It then posts the result back through App.post, choosing onSuccess or onError by isSuccessful.
 * Parameters become a URL query for GET and a form body for POST. Before connecting, redirect may
 * swap the host.
 */
package request;

import com.zennovio.android.tv.App;

import httpcallback.TextCallback;
import httpmodel.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import prefs.Prefs;

/**
 * An HTTP request run on the worker pool; its reply reaches the callback on the main thread.
 * The "http_hosts" setting ("host=http://other:port,...") sends a host's requests elsewhere.
 */
public class Request<T> {

    public String url;
    public String tag;
    public final boolean post;
    /**
     * Insertion-ordered maps, so parameters and headers are sent in the order they were added; a
     * repeated key keeps its first position but takes the last value.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public Request<T> param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Request<T> params(Map<String, String> values) {
        params.putAll(values);
        return this;
    }

    public Request<T> header(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Request<T> headers(Map<String, String> values) {
        headers.putAll(values);
        return this;
    }

    public void execute(TextCallback callback) {
        App.execute(() -> {
            Response<String> response = call();
            App.post(() -> {
                // Runs on the main thread, so the callback may touch views; a failed connection
                // also lands in onError, since its response carries the exception.
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            });
        });
    }

    public Response<String> call() {
        Response<String> response = new Response<>();
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) query.append('&');
                // Keys and values are URL-encoded as UTF-8; for example, a=1 and b=x y give
                // a=1&b=x+y.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            String target = redirect(post || query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query);
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            // Allows 10 s to connect and 15 s per read; a timeout is stored as the response's
            // exception.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> entry : headers.entrySet()) connection.setRequestProperty(entry.getKey(), entry.getValue());
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            response.code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, so the server's error body still
            // reaches the callback.
            try (InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // getErrorStream can return null when there is no body; the body is then the empty
                // string.
                if (in != null) in.transferTo(bytes);
                response.body = bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any failure, from a malformed URL to an I/O error, is kept on the response instead
            // of being thrown; code and body keep whatever was set before it.
            response.exception = e;
        }
        return response;
    }

    public static String redirect(String target) throws Exception {
        URL parsed = new URL(target);
        for (String rule : Prefs.getString("http_hosts", "").split(",")) {
            // Splits only at the first =, so a target may itself contain =; entries without =,
            // including an empty setting, never match.
            String[] pair = rule.split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase(parsed.getHost())) return pair[1] + parsed.getFile();
        }
        return target;
    }
}
