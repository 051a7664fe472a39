/*
 * Declares one require call that takes a Boolean and returns nn0.
 */
package unnamed

@m37(version = "1.3")
@nq0
@pk2
public interface AssertionScope : fh2 {
    @nq0
    @pk2
    public fun require(booleanExpression: Boolean): nn0
}
