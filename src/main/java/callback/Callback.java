package callback;

/**
 * A load callback: success, or error with a message; both do nothing here.
 */
public class Callback {

    public void success() {
    }

    public void error(String msg) {
    }
}
