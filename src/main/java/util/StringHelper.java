package util;

/**
 * Builds the rate page address.
 */
public final class StringHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
