/*
 * Maps each LazyThreadSafetyMode ordinal to a fixed case number from 1 to 3, so a switch can
 * branch on these integers instead of on the ordinals.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

/**
 * Ordinal lookup table for switches over {@link LazyThreadSafetyMode}.
 */
public final class LazyThreadSafetyModeMap {
    /**
     * Sized by values().length so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
