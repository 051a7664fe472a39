/*
 * Positional type substitution: a key whose descriptor is a type parameter is replaced by the
 * argument at that parameter's index, but only if the parameter stored at that index has the same
 * type constructor.
 */
package unnamed

/**
 * @param nullable 是否可空
 */
class ParameterizedSubstitution(
    val parameters: Array<TypeParameter>,
    val arguments: Array<TypeProjection>,
    private val nullable: Boolean = false
) : TypeSubstitution() {
    init {
        // Any index accepted against parameters in substitute then also lies inside arguments;
        // extra trailing arguments are allowed.
        assert(parameters.size <= arguments.size)
    }

    constructor(parameters: List<TypeParameter>, argumentsList: List<TypeProjection>) : this(
        parameters.toTypedArray(),
        argumentsList.toTypedArray()
    )

    override fun isNullable(): Boolean = nullable

    override fun isEmpty(): Boolean = arguments.isEmpty()

    // 替换k
    override fun substitute(key: KotlinType): TypeProjection? {
        val r = key.constructor.declarationDescriptor as? TypeParameter ?: return null
        val index = r.index
        return if (index < parameters.size // 在存在范围内
            && parameters[index].typeConstructor == r.typeConstructor // 同类型声明描述符
        ) arguments[index] else null
    }
}
