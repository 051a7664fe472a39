/*
 * Declares the contract for a declaration element: substitution by qualified name, its container,
 * contributed members filtered by entry name, optional capabilities, supertypes and override
 * checks. Static fallback behaviour sits in the nested DeclarationDefaults.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Declaration extends DeclarationElement {
	@NonNull2
	ScopeView substitute(@NonNull2 QualifiedName qualifiedName);

	@NonNull2
	DeclarationContainer getContainer();

	@NonNull2
	Collection<QualifiedName> getContributedMembers(
			@NonNull2 QualifiedName qualifiedName,
			@NonNull2 UnaryCallback<? super EntryName, Boolean> nameFilter);

	@Nullable2
	<T> T getCapability(@NonNull2 CapabilityKey<T> capability);

	@NonNull2
	List<Declaration> getSupertypes();

	boolean overrides(@NonNull2 Declaration declaration);

	final class DeclarationDefaults {
    @Nullable2
    public static DeclarationElement getOriginal(@NonNull2 Declaration declaration) {
      // Returns null for every declaration, so code using this default never gets an original.
      return null;
    }

    @Nullable2
    public static <R, D> R accept(@NonNull2 Declaration declaration, @NonNull2 DeclarationVisitor<R, D> visitor, D data) {
      // The visitor goes through a null check first; the caller's data, null included, is handed
      // to visitDeclaration unchanged.
      NullChecks.checkParameterNotNull(visitor, "visitor");
      return visitor.visitDeclaration(declaration, data);
    }
  }
}
