/*
 * Builds a new delimiter array on each call: line endings, with CR LF listed before a lone LF, or
 * a single zero byte.
 */
package unnamed;

public final class Delimiters {
    public static DataBuffer[] lineDelimiters() {
        return new DataBuffer[] {
                Buffers.wrap(new byte[]{'\r', '\n'}),
                Buffers.wrap(new byte[]{'\n'})
        };
    }

    public static DataBuffer[] nullDelimiter() {
        return new DataBuffer[] {
                Buffers.wrap(new byte[]{0})
        };
    }
}
