/*
 * Abstract visibility with a label, a level and a parent. Subclasses decide access in isAllowed
 * from an optional receiver, a member, a scope and a strict flag. Comparison, isVisible and
 * toString all defer to the level.
 */
package unnamed;

public abstract class Visibility {
    @NotNull2
    public abstract String getLabel();

    @NotNull2
    public abstract VisibilityLevel getLevel();

    public abstract boolean isAllowed(@Nullable2 Receiver receiver, @NotNull2 MemberDescriptor member, @NotNull2 ScopeDescriptor scope, boolean strict);

    @Nullable2
    public final Integer compareVisibility(@NotNull2 Visibility visibility) {
        // Rejects a null argument before comparing levels; the annotation allows a null Integer
        // result.
        NullChecks.checkNotNull(visibility, "visibility");
        return getLevel().compare(visibility.getLevel());
    }

    public final boolean isVisible() {
        return getLevel().isVisible();
    }

    @Override
    @NotNull2
    public final String toString() {
        return getLevel().toString();
    }

    @NotNull2
    public abstract Visibility getParent();
}
