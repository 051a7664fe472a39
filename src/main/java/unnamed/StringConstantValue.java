/*
 * Constant holding a non-null string. Its type is the module's built-in string type, and toString
 * wraps the value in double quotes, so abc prints as "abc".
 */
package unnamed;

public final class StringConstantValue extends ConstantValue<String> {
    public StringConstantValue(@NotNull String value) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    @NotNull
    public SimpleKotlinType getType(@NotNull ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleKotlinType stringType = module.getBuiltIns().getStringType();
        Intrinsics.checkNotNullExpressionValue(stringType, "module.builtIns.stringType");
        return stringType;
    }

    @Override
    @NotNull
    public String toString() {
        return "\"" + value + '"';
    }
}
