package app.state;

/**
 * Static holder for the current {@link State}.
 */
@Deprecated
public final class StateHolder {

    /**
     * Null until first assigned; any class may replace it directly.
     */
    public static State current;
}
