package httpcallback;

import httpmodel.Response;

/**
 * Receives a request's text reply on the main thread.
 */
public abstract class TextCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
