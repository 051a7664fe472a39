/*
 * Kotlin-style extensions on java.util.Optional: each checks isPresent and turns a present value
 * into a one-element flow, list or set, an added collection element, or the value itself, and an
 * empty Optional into an empty holder, a default, a computed fallback or null.
 */
package unnamed

import java.util.Optional

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <T> Optional<out T>.asFlow(): OptionalFlow<T> = if (isPresent) OptionalFlowFactory.flowOfElement(get()) else EmptyOptionalHolder

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <R, T : R> Optional<T>.getOrDefault(defaultValue: R): R = if (isPresent) get() else defaultValue

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <R, T : R> Optional<T>.getOrElse(defaultValue: Function0<R>): R {
    // The fallback function runs only when the Optional is empty.
    return if (isPresent) get() else defaultValue.invoke()
}

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <T> Optional<T>.getOrNull(): T? {
    return orElse(null)
}

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) destination.add(get())
    return destination
}

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <T> Optional<out T>.toList(): List<T> = if (isPresent) ListUtilsKt.listOfElement(get()) else EmptyListHolder

@SinceKotlin("1.7")
@ExperimentalOptionalApi
fun <T> Optional<out T>.toSet(): Set<T> = if (isPresent) SetUtilsKt.setOfElement(get()) else EmptySetHolder
