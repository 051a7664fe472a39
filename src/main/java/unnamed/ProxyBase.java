package unnamed;

/** A proxy endpoint. */
public interface ProxyBase {
}
