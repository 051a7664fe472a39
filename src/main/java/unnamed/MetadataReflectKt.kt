/*
 * Reads the Kotlin @Metadata annotation on the receiver's class, decodes its string table and
 * function proto, and loads a function descriptor through DescriptorLoader using LoadFunctionRef.
 * It returns null when the annotation is absent or data1 is empty, and otherwise wraps the
 * descriptor in a MetadataReader.
 */
package unnamed

@LambdaReflectionApi
fun <R> KFunctionLike<R>.readFunctionMetadata(): MetadataResult<R>? {
    val kmClass = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val (strings, proto) = NameResolverUtil.readFunctionData(kmClass.data1.takeIf { it.isNotEmpty() } ?: return null, kmClass.data2)
    val version = MetadataVersion(kmClass.metadataVersion, (kmClass.extraInt and 8) != 0)

    val classLambdaClass = javaClass

    val functionDescriptor = DescriptorLoader.loadDescriptor(
        classLambdaClass,
        proto,
        strings,
        ProtoTypeTable(proto.typeTable),
        version,
        LoadFunctionRef
    )

    @Suppress("UNCHECKED_CAST")
    return MetadataReader(EmptyContainerSource, functionDescriptor) as MetadataResult<R>
}
