package unnamed;

/** A session that carries a tag. */
public interface SessionAttributes {
    String getTag();
}
