/*
 * Starts a mutable builder seeded with the given text for appending.
 */
package strings;

public final class StringHelper {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
