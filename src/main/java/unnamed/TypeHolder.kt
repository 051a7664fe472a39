/*
 * Extends KType with a Java reflection Type that may be null.
 */
package unnamed

import java.lang.reflect.Type

@SinceKotlin("1.4")
public interface TypeHolder: kotlin.reflect.KType {
  public val type:Type?
}
