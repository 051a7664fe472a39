/*
 * A singleton two-argument function reference named loadFunction, owned by MemberScopeProvider and
 * carrying a JVM signature string, whose invoke simply forwards the scope and proto to
 * scope.loadFunction.
 */
package unnamed

object LoadFunctionRef : FunctionReferenceBase(2), Function2<MemberScopeProvider, ProtoBufMessages.Function, SimpleDescriptor> {
    override val name: String get() = "loadFunction"

    override val owner: KClassOwner
        get() = ReflectionSupport.kotlinClass(MemberScopeProvider::class.java)

    override val signature: String get() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override operator fun invoke(scope: MemberScopeProvider, proto: ProtoBufMessages.Function) = scope
        .loadFunction(proto)
}
