package unnamed;

/** A tile; it has no members of its own (EmptyArrays holds the empty array of tiles). */
public final class Tile {
}
