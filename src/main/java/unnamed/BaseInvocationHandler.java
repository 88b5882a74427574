package unnamed;

/**
 * Marker of a handler that proxied method calls are routed to.
 */
public interface BaseInvocationHandler {
}
