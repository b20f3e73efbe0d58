/*
 * Sends account calls to the backend: each public method names an api path and passes flat
 * name-value pairs to call, which builds the URL, adds the params and runs the request with an
 * ApiCallback that forwards the reply body or failure message.
 */
package utils;

import android.util.Log;

import http.RequestBuilder;

import httpcallback.TextCallback;
import httpmodel.Response;

import request.Request;

/**
 * Account calls to the backend; each reply body goes to a {@link Callback}.
 */
public class AccountRequest {

    public interface Callback {
        void onSuccess(String body);

        void onError(String message);
    }

    /**
     * Hands a request's reply body, or its failure message, on to a callback; key names the call.
     */
    public static class ApiCallback extends TextCallback {

        /**
         * The api path of the call, used only as the log prefix on failure.
         */
        public final String key;
        public final Callback callback;

        public ApiCallback(String key, Callback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            callback.onSuccess(response.body);
        }

        @Override
        public void onError(Response<String> response) {
            // The failure is logged with its path before the callback is told.
            Log.d("ApiCallback", key + ": " + response.message());
            callback.onError(response.message());
        }
    }

    public void login(String username, String password, Callback callback) {
        call("api/user/login", callback, "username", username, "password", password);
    }

    public void getUserInfo(String token, Callback callback) {
        call("api/user/info", callback, "token", token);
    }

    public void logout(String token, Callback callback) {
        call("api/user/logout", callback, "token", token);
    }

    private static void call(String path, Callback callback, String... params) {
        Request<String> request = new RequestBuilder<>(ApiUrls.build(path));
        // params alternate name and value, so their length must be even; for example login passes
        // username, u, password, p, giving two params.
        for (int i = 0; i < params.length; i += 2) request.param(params[i], params[i + 1]);
        request.execute(new ApiCallback(path, callback));
    }
}
