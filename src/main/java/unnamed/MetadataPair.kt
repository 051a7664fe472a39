package unnamed

/** Two values that go together, such as our side's and the other side's PK score. */
data class MetadataPair<A, B>(val first: A, val second: B)
