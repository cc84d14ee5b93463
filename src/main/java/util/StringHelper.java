/*
 * Two factory overloads: one wraps a single string, and the other starts with the first string and
 * appends the second.
 */
package util;

/**
 * Builds the share text and the rate page address.
 */
public final class StringHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
