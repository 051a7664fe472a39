/*
 * Describes a property member: its type parameters, its optional getter, setter, backing field and
 * delegate field, its original, and the properties it overrides, narrowed to PropertyDescriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface PropertyDescriptor extends CallableMember, ValueHolder {
	PropertyDescriptor substitute(@NonNull2 Substitutor substitutor);

	@Override
	@NonNull2
	Collection<? extends PropertyDescriptor> getOverridden();

	@Nullable2
	FieldHandle getDelegateField();

	@NonNull2
	List<TypeParameter> getTypeParameters();

	@Nullable2
	PropertyGetter getGetter();

	@Nullable2
	PropertySetter getSetter();

	@NonNull2
	PropertyDescriptor getOriginal();

	@Nullable2
	FieldHandle getBackingField();
}
