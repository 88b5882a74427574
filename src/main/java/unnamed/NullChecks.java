/*
 * Static null check that returns its argument, so it can be used inline in assignments.
 */
package unnamed;

import java.util.Objects;

/**
 * Helper routines for Null checks.
 */
public final class NullChecks {
    private NullChecks() {
        // Also stops instantiation through reflection.
        throw new AssertionError("No instances.");
    }

    public static <T> T checkNotNull(T checkValue, String message) {
        Objects.requireNonNull(checkValue, message);
        return checkValue;
    }
}
