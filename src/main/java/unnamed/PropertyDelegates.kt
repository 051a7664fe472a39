/*
 * Operator extensions that let a property reference serve as a delegate, so `var a by b::c` reads
 * and writes the referenced property. The zero-receiver forms ignore thisRef; the one-receiver
 * forms pass thisRef as the object whose property is read or set.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

@SinceKotlin("1.4")
public inline operator fun <V> KProperty0<V>.getValue(thisRef: Any?, property: KProperty<*>): V =
    get()

@SinceKotlin("1.4")
public inline operator fun <T, V> KProperty1<T, V>.getValue(thisRef: T, property: KProperty<*>): V =
    get(thisRef)

@SinceKotlin("1.4")
public inline operator fun <V> KMutableProperty0<V>.setValue(thisRef: Any?, property: KProperty<*>, value: V) {
    set(value)
}

@SinceKotlin("1.4")
public inline operator fun <T, V> KMutableProperty1<T, V>.setValue(thisRef: T, property: KProperty<*>, value: V) {
    set(thisRef, value)
}
