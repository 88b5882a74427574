/*
 * Pairs a matched substring with the index range it covers.
 */
package unnamed

import kotlin.ranges.IntRange

data class MatchGroup(
    val value: String,
    val range: IntRange
)
