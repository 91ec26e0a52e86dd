/* Stand-in for Play services' Preconditions (package common). */
package common;

import java.util.Objects;

public final class Checks {
    public static <T> T notNull(T value) {
        return Objects.requireNonNull(value);
    }
}
