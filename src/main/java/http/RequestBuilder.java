/*
 * Builds a request for url, passing false as the second argument to the Request constructor.
 */
package http;

import request.Request;

/**
 * A GET request.
 */
public class RequestBuilder<T> extends Request<T> {

    public RequestBuilder(String url) {
        super(url, false);
    }
}
