/*
 * Supplies the declared-member scope of a function class descriptor, whose constructors are one
 * synthesized invoke descriptor, or none for kinds other than Function and SuspendFunction.
 */
package unnamed

class FunctionClassDescriptorImpl(storageManager: StorageManager,
		containingClass: FunctionClassDescriptor
)
    : DeclaredFunctionsScope(storageManager, containingClass)
{
    /**
     * The boolean passed to create is true only for SuspendFunction.
     */
    override fun getConstructors(): List<FunctionDescriptor> = when ((containingClass as FunctionClassDescriptor).functionKind) {
        FunctionKind.Function -> listOf(InvokeDescriptor.Factory.create(containingClass as FunctionClassDescriptor, false))
        FunctionKind.SuspendFunction -> listOf(InvokeDescriptor.Factory.create(containingClass as FunctionClassDescriptor, true))
        else -> emptyList()
    }


}
