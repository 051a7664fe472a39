package unnamed;

/** Provides state; it has no members of its own. */
public interface StateProvider {
}
