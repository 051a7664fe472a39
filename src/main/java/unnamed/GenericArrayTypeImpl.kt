/*
 * Represents an array type over any reflective component Type, named by appending brackets to the
 * component's name.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * An implementation of [GenericArrayType].
 */
@ExperimentalStdlibApi
internal class GenericArrayTypeImpl(
        private val elementType: Type
) : GenericArrayType {

    override fun getGenericComponentType(): Type = elementType

    /**
     * For example, a component named java.util.List<java.lang.String> gives
     * java.util.List<java.lang.String>[].
     */
    override fun getTypeName(): String = "${elementType.typeName}[]"

    /**
     * Equality accepts any GenericArrayType implementation with an equal component, and hashCode
     * uses only that component.
     */
    public override fun equals(other: Any?) = (other is GenericArrayType
            && elementType == other.genericComponentType)

    public override fun hashCode() = elementType.hashCode()

    public override fun toString() = typeName
}
