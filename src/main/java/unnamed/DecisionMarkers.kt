/*
 * Holds two distinct Marker sentinels, typed only as Any.
 */
package unnamed

public object DecisionMarkers {
    public val NO_DECISION: Any = Marker("NO_DECISION")

    public val RETRY_ATOMIC: Any = Marker("RETRY_ATOMIC")
}
