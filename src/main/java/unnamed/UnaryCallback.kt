/*
 * A one-argument functional interface that maps a P1 to an R and can be written as a lambda.
 */
package unnamed

fun interface UnaryCallback<P1, R> : Function<R> {
    fun invoke(parameter : P1): R
}
