/*
 * Proxy server contract that exposes its configuration and its local and remote socket addresses.
 */
package unnamed;

import java.net.InetSocketAddress;

public interface HttpProxyServer extends ProxyBase {
    ProxyConfig config();

    InetSocketAddress getLocalAddress();

    InetSocketAddress getRemoteAddress();
}
