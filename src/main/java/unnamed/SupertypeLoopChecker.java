/*
 * Hook for checking supertype lists for loops. The Default implementation, shared as INSTANCE,
 * accepts every list as given.
 */
package unnamed;

import java.util.Collection;

public interface SupertypeLoopChecker {
    @NotNull
    Collection<KotlinType> resolveSupertypes(@NotNull TypeConstructor currentTypeConstructor, @NotNull Collection<? extends KotlinType> superTypes, @NotNull Function1<? super TypeConstructor, ? extends Iterable<? extends KotlinType>> neighbors, @NotNull Function1<? super KotlinType, UnitValue> reportLoop);

    final class Default implements SupertypeLoopChecker {
        @NotNull
        public static final SupertypeLoopChecker.Default INSTANCE = new SupertypeLoopChecker.Default();

        @Override
        @NotNull
        public Collection<KotlinType> resolveSupertypes(@NotNull TypeConstructor currentTypeConstructor, @NotNull Collection<? extends KotlinType> superTypes, @NotNull Function1<? super TypeConstructor, ? extends Iterable<? extends KotlinType>> neighbors, @NotNull Function1<? super KotlinType, UnitValue> reportLoop) {
            Intrinsics.checkNotNullParameter(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.checkNotNullParameter(superTypes, "superTypes");
            Intrinsics.checkNotNullParameter(neighbors, "neighbors");
            Intrinsics.checkNotNullParameter(reportLoop, "reportLoop");
            // Returns the same collection, cast to the element type, without calling neighbors or
            // reportLoop. No loop is ever reported or removed here; the checks above only reject
            // null arguments.
            return (Collection<KotlinType>) superTypes;
        }

    }
}
