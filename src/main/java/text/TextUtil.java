/*
 * Wraps the given text in a new StringBuilder for further appending.
 */
package text;

public class TextUtil {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
