package unnamed;

/**
 * A server target, given either as an address or as a hostname with a port.
 */
public interface ServerEndpoint {
    boolean isAddressTarget();

    NetworkAddress getAddress();

    String getHostname();

    int getPort();
}
