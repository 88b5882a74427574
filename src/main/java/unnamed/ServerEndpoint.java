/*
 * Exposes an endpoint's IPv4 address, hostname and port, and whether it targets an address.
 */
package unnamed;

import com.subgraph.orchid.data.IPv4Address;

public interface ServerEndpoint {
    boolean isAddressTarget();

    IPv4Address getAddress();

    String getHostname();

    int getPort();
}
