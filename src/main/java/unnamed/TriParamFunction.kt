package unnamed

/**
 * A function that takes 3 arguments.
 *
 * @param P1 the type of parameter 1 of the function
 * @param P2 the type of parameter 2 of the function
 * @param P3 the type of parameter 3 of the function
 * @param R the return type of the function
 */
public interface TriParamFunction<in P1, in P2, in P3, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R

}
