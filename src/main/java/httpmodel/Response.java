/*
 * Holds a reply's code, body and error; it counts as successful only when there is no exception
 * and the code is from 200 to 299.
 */
package httpmodel;

public class Response<T> {

    public int code;
    public T body;
    public Throwable exception;

    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }

    public String message() {
        return exception != null ? String.valueOf(exception.getMessage()) : "HTTP " + code;
    }
}
