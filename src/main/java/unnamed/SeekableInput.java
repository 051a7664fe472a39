/*
 * Readable source of B values with position, length, a remaining-data check and close.
 */
package unnamed;

public interface SeekableInput<B> {

    long position();

    @Deprecated
    B readFrom(Channel b) throws Exception;

    B readInto(BufferAllocator b) throws Exception;

    long length();

    void close() throws Exception;

    boolean hasRemaining() throws Exception;
}
