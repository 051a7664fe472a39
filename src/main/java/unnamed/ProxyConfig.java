package unnamed;

/** The configuration of a proxy endpoint. */
public interface ProxyConfig {
}
