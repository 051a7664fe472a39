/*
 * Shows a window of another Buffer2 as a buffer of its own. Every read and write maps its index
 * through the inherited adjustIndex and forwards the call to the delegate, so writes change the
 * storage the two buffers share. The little-endian and big-endian variants are forwarded
 * separately, which leaves byte order to the delegate.
 */
package unnamed;

public class OffsetByteBuffer extends AbstractBuffer {
    /**
     * AbstractBuffer keeps the offset and length. This class adds no bounds checks of its own, so
     * handling of out-of-range indices rests on adjustIndex and the delegate.
     */
    public OffsetByteBuffer(Buffer2 delegate, int offset, int len) {
        super(delegate, offset, len);
    }

    @Override
    public int getCapacity() {
        // Capacity is the length of the window, not the size of the delegate.
        return length();
    }

    @Override
    public Buffer2 getDelegate() {
        // The constructor accepts only a Buffer2, so this cast of the inherited delegate holds for
        // instances built here.
        return (Buffer2) this.delegate;
    }

    @Override
    public byte getByte(int index) {
        // The index is relative to the window, and adjustIndex turns it into a delegate index
        // before the read.
        return getDelegate().getByte(adjustIndex(index));
    }

    @Override
    public int getInt(int index) {
        return getDelegate().getInt(adjustIndex(index));
    }

    @Override
    public int getIntBE(int index) {
        return getDelegate().getIntBE(adjustIndex(index));
    }

    @Override
    public long getLong(int index) {
        return getDelegate().getLong(adjustIndex(index));
    }

    @Override
    public long getLongBE(int index) {
        return getDelegate().getLongBE(adjustIndex(index));
    }

    @Override
    public short getShort(int index) {
        return getDelegate().getShort(adjustIndex(index));
    }

    @Override
    public short getShortBE(int index) {
        return getDelegate().getShortBE(adjustIndex(index));
    }

    @Override
    public int getUnsignedShort(int index) {
        return getDelegate().getUnsignedShort(adjustIndex(index));
    }

    @Override
    public int getUnsignedShortBE(int index) {
        return getDelegate().getUnsignedShortBE(adjustIndex(index));
    }

    @Override
    public void putByte(int index, int b) {
        getDelegate().putByte(adjustIndex(index), b);
    }

    @Override
    public void putInt(int index, int i) {
        getDelegate().putInt(adjustIndex(index), i);
    }

    @Override
    public void putIntBE(int index, int i) {
        getDelegate().putIntBE(adjustIndex(index), i);
    }

    @Override
    public void putLong(int index, long l) {
        getDelegate().putLong(adjustIndex(index), l);
    }

    @Override
    public void putLongBE(int index, long l) {
        getDelegate().putLongBE(adjustIndex(index), l);
    }

    @Override
    public void putShort(int index, int s) {
        getDelegate().putShort(adjustIndex(index), s);
    }

    @Override
    public void putShortBE(int index, int s) {
        getDelegate().putShortBE(adjustIndex(index), s);
    }

    @Override
    public void putUnsignedShort(int index, int s) {
        getDelegate().putUnsignedShort(adjustIndex(index), s);
    }

    @Override
    public void putUnsignedShortBE(int index, int s) {
        getDelegate().putUnsignedShortBE(adjustIndex(index), s);
    }
}
