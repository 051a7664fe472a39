package unnamed;

public final class TextAppender {

    /** Appends the prefix, copies the whole builder into the buffer and starts a new builder with the line. */
    public static StringBuilder append (StringBuilder stringBuilder,
                                        String prefix, StringBuilder buffer, String line) {
        stringBuilder.append(prefix);
        buffer.append(stringBuilder.toString());
        // Callers must keep the returned builder; the argument still holds the flushed text.
        return new StringBuilder(line);
    }
}
