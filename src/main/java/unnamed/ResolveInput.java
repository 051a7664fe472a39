package unnamed;

/** What a {@link Resolver} resolves. */
public interface ResolveInput {
}
