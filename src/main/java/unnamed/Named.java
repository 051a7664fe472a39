package unnamed;

/**
 * Pairs a name with its Content.
 */
public interface Named {
    Content getContent();

    String getName();
}
