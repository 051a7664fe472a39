/*
 * Holds one shared empty array of unit continuations, exposed to Java as a plain static field.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmField
public val EMPTY_CONTINUATIONS: Array<Continuation<Unit>> = emptyArray()
