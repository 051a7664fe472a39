/*
 * Contract for a collection of values keyed by name. Values of type V can be added, set, read,
 * removed and tested by name. The same operations exist as addX, setX, containsX and getX for
 * byte, short, int, long, float, double, char, boolean and millisecond times. Every typed read,
 * and the plain V read, comes in four shapes: getX(name) and getXAndRemove(name) return a boxed
 * value, while the forms taking a default return the primitive. Plain and Object writes each
 * accept one value, varargs or an Iterable. Iteration yields Map.Entry pairs of name and value.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T is bounded by this interface itself, so every add, set and clear method is declared to return
 * the implementing type rather than the bare interface.
 */
public interface TypedHeaders<K, V, T extends TypedHeaders<K, V, T>> extends Iterable<Map.Entry<K, V>> {
    T addByte(K name, byte value);

    boolean containsLong(K name, long value);

    long getLong(K name, long defaultValue);

    byte getByte(K name, byte defaultValue);

    boolean getBoolean(K name, boolean defaultValue);

    T addChar(K name, char value);

    Integer getInt(K name);

    T addShort(K name, short value);

    T add(K name, V... values);

    V get(K name, V defaultValue);

    boolean containsShort(K name, short value);

    boolean getBooleanAndRemove(K name, boolean defaultValue);

    T addBoolean(K name, boolean value);

    V getAndRemove(K name);

    T add(K name, Iterable<? extends V> values);

    Long getLong(K name);

    Boolean getBoolean(K name);

    short getShort(K name, short defaultValue);

    T addLong(K name, long value);

    T addObject(K name, Object... values);

    /**
     * Whole-collection forms accept any TypedHeaders whose names and values are subtypes of K and
     * V, whatever that collection's own self type is.
     */
    T add(TypedHeaders<? extends K, ? extends V, ?> headers);

    V getAndRemove(K name, V defaultValue);

    char getChar(K name, char defaultValue);

    T set(K name, Iterable<? extends V> values);

    Long getTimeMillis(K name);

    boolean containsTimeMillis(K name, long value);

    Long getLongAndRemove(K name);

    Float getFloat(K name);

    double getDouble(K name, double defaultValue);

    float getFloat(K name, float defaultValue);

    long getTimeMillis(K name, long defaultValue);

    char getCharAndRemove(K name, char defaultValue);

    boolean containsFloat(K name, float value);

    Integer getIntAndRemove(K name);

    Short getShort(K name);

    T addInt(K name, int value);

    double getDoubleAndRemove(K name, double defaultValue);

    T addDouble(K name, double value);

    List<V> getAll(K name);

    T addObject(K name, Iterable<?> values);

    boolean containsObject(K name, Object value);

    Long getTimeMillisAndRemove(K name);

    Character getChar(K name);

    boolean containsDouble(K name, double value);

    Float getFloatAndRemove(K name);

    T set(K name, V... values);

    T clear();

    boolean contains(K name);

    Byte getByte(K name);

    T addFloat(K name, float value);

    int getInt(K name, int defaultValue);

    long getLongAndRemove(K name, long defaultValue);

    Character getCharAndRemove(K name);

    List<V> getAllAndRemove(K name);

    V get(K name);

    boolean containsChar(K name, char value);

    T addTimeMillis(K name, long value);

    boolean containsInt(K name, int value);

    T setBoolean(K name, boolean value);

    T setShort(K name, short value);

    boolean isEmpty();

    @Override
    Iterator<Map.Entry<K, V>> iterator();

    float getFloatAndRemove(K name, float defaultValue);

    T set(TypedHeaders<? extends K, ? extends V, ?> headers);

    T addObject(K name, Object value);

    T setObject(K name, Object value);

    Byte getByteAndRemove(K name);

    T setByte(K name, byte value);

    long getTimeMillisAndRemove(K name, long defaultValue);

    boolean containsBoolean(K name, boolean value);

    Boolean getBooleanAndRemove(K name);

    Double getDouble(K name);

    /**
     * Names come back as a Set, so each name appears at most once in the result.
     */
    Set<K> names();

    T setLong(K name, long value);

    byte getByteAndRemove(K name, byte defaultValue);

    boolean contains(K name, V value);

    boolean containsByte(K name, byte value);

    boolean remove(K name);

    Short getShortAndRemove(K name);

    Double getDoubleAndRemove(K name);

    T setDouble(K name, double value);

    T set(K name, V value);

    int size();

    T setAll(TypedHeaders<? extends K, ? extends V, ?> headers);

    short getShortAndRemove(K name, short defaultValue);

    T setObject(K name, Iterable<?> values);

    T setObject(K name, Object... values);

    T add(K name, V value);

    T setInt(K name, int value);

    T setTimeMillis(K name, long value);

    T setChar(K name, char value);

    T setFloat(K name, float value);

    int getIntAndRemove(K name, int defaultValue);
}
