/*
 * A Request that always sends its parameters as a POST form body.
 */
package request;

public class PostRequest<T> extends Request<T> {

    public PostRequest(String url) {
        super(url, true);
    }
}
