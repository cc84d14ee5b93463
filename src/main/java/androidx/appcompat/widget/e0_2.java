package androidx.appcompat.widget;

/**
 * Builds the share text.
 */
public final class e0_2 {
    public static StringBuilder b(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
