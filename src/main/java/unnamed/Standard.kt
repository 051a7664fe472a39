package unnamed

/**
 * The reason is appended to a fixed message prefix.
 */
public fun todo(reason: String): Nothing = throw NotImplementedError("An operation is not implemented: $reason")

/**
 * Calls the specified function [block] with `this` value as its argument and returns `this`.
 */
@SinceKotlin("1.1")
public inline fun <T> T.also(block: (T) -> Unit): T {
    // Unlike let, the block's result is discarded and the receiver is returned.
    block(this)
    return this
}

/**
 * Calls the specified function [block] with `this` value as its receiver and returns `this`.
 */
public inline fun <T> T.apply(block: T.() -> Unit): T {
    block(this)
    return this
}

/**
 * Calls the specified function [block] with `this` value as its argument and returns its result.
 */
public inline fun <T, R> T.let(block: (T) -> R): R {
    // Returns the block's result, not the receiver.
    return block(this)
}

/**
 * Executes the given function [action] specified number of [times].
 *
 * A zero-based index of current iteration is passed as a parameter to [action].
 */
public inline fun repeat(times: Int, action: (Int) -> Unit) {
    // Zero or negative times runs action not at all.
    for (index in 0 until times) {
        action(index)
    }
}


/**
 * Calls the specified function [block] and returns its result.
 */
public inline fun <R> run(block: () -> R): R {
    return block()
}

/**
 * Calls the specified function [block] with `this` value as its receiver and returns its result.
 */
public inline fun <T, R> T.transformWith(block: T.() -> R): R {
    // Behaves like run with a receiver.
    return block()
}

/**
 * Returns `this` value if it matches the given [predicate] or `null` if it does not.
 */
@SinceKotlin("1.1")
public inline fun <T> T.takeIf(predicate: (T) -> Boolean): T? {
    // A null result is ambiguous when the receiver itself is null.
    return if (predicate(this)) this else null
}

/**
 * Returns `this` value if it _does not_ match the given [predicate] or `null` if it does.
 */
@SinceKotlin("1.1")
public inline fun <T> T.takeUnless(predicate: (T) -> Boolean): T? {
    return if (!predicate(this)) this else null
}

/**
 * Calls the specified function [block] with the given [receiver] as its receiver and returns its result.
 */
public inline fun <T, R> runOn(receiver: T, block: T.() -> R): R {
    // Same as transformWith, but takes the receiver as an argument.
    return receiver.block()
}

/**
 * Always throws [NotImplementedError] stating that operation is not implemented.
 */
public inline fun notImplemented(): Nothing {
    throw NotImplementedError()
}
