/*
 * Unsigned int constant stored as a signed int. Its type is looked up in the module, and its text
 * is the Kotlin conversion expression.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UIntValue extends ConstantValue<Integer> {
    @Override
    @NotNull
    public KotlinType getType(@NotNull ModuleDescriptor module) {
        SimpleKotlinType defaultType;
        Intrinsics.checkNotNullParameter(module, "module");
        // Uses the UInt class's default type if the module has that class; otherwise it falls back
        // to an error type of kind NOT_FOUND_UNSIGNED_TYPE.
        ClassDescriptor classDescriptor = ClassFinder.findClass(module, BuiltinNames.Names.uInt);
        if (classDescriptor != null) {
            defaultType = classDescriptor.getDefaultType();
        } else {
            defaultType = null;
        }
        SimpleKotlinType uIntType = defaultType;
        if (uIntType != null) {
            return uIntType;
        }
        return ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt");
    }

    @Override
    @NotNull
    public String toString() {
        // The value 5 prints as "5.toUInt()", and -1 prints as "-1.toUInt()".
        return ((Number) value).intValue() + ".toUInt()";
    }

    public UIntValue(int value) {
        super(value);
    }
}
