package unnamed;

/** State shared between the components of a provider; it has no members of its own. */
public interface SharedState {
}
