/*
 * Gives Kotlin-style default interface methods in Java: the nested DefaultImpls holds them as
 * static functions that take the implementing context as their first argument. Each function
 * null-checks its type arguments and forwards them unchanged to the function of the same name in
 * TypeSystemOperations.DefaultImpls. This layer therefore adds no type logic of its own.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSystemContext extends TypeSystemBase, TypeSystemOperations {

    public static final class DefaultImpls {
        /**
         * The context argument is never null-checked in these functions; only the type arguments
         * are. The index is passed on without any range check.
         */
        @NotNull
        public static TypeArgument getArgument(@NotNull TypeSystemContext context, @NotNull TypeArguments $receiver, int index) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            return TypeSystemOperations.DefaultImpls.getArgument(context, $receiver, index);
        }

        @Nullable
        public static TypeArgument getArgumentOrNull(@NotNull TypeSystemContext context, @NotNull SimpleType $receiver, int index) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            return TypeSystemOperations.DefaultImpls.getArgumentOrNull(context, $receiver, index);
        }

        /**
         * Both the receiver and the constructor are checked before delegating. A null second
         * argument is reported under the name "constructor", not typeConstructor.
         */
        @Nullable
        public static List<SimpleType> getSupertypes(@NotNull TypeSystemContext context, @NotNull SimpleType $receiver, @NotNull TypeConstructor typeConstructor) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            Intrinsics.checkNotNullParameter(typeConstructor, "constructor");
            return TypeSystemOperations.DefaultImpls.getSupertypes(context, $receiver, typeConstructor);
        }

        /**
         * A null typeMarker is reported as "$receiver", not by its Java name. The same holds for
         * every TypeMarker function below.
         */
        public static boolean isCapturedType(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.isCapturedType(context, typeMarker);
        }

        public static boolean isDenotable(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.isDenotable(context, typeMarker);
        }

        public static boolean isError(@NotNull TypeSystemContext context, @NotNull SimpleType $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            return TypeSystemOperations.DefaultImpls.isError(context, $receiver);
        }

        public static boolean isIntersection(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.isIntersection(context, typeMarker);
        }

        public static boolean isInlineClass(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.isInlineClass(context, typeMarker);
        }

        public static boolean isNothing(@NotNull TypeSystemContext context, @NotNull SimpleType $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            return TypeSystemOperations.DefaultImpls.isNothing(context, $receiver);
        }

        public static boolean isMarkedNullable(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.isMarkedNullable(context, typeMarker);
        }

        public static boolean isStubType(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.isStubType(context, typeMarker);
        }

        @NotNull
        public static SimpleType lowerBoundIfFlexible(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.lowerBoundIfFlexible(context, typeMarker);
        }

        /**
         * Takes TypeArguments, as getArgument does, rather than a TypeMarker.
         */
        public static int argumentsCount(@NotNull TypeSystemContext context, @NotNull TypeArguments $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            return TypeSystemOperations.DefaultImpls.argumentsCount(context, $receiver);
        }

        @NotNull
        public static TypeConstructor typeConstructor(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.typeConstructor(context, typeMarker);
        }

        /**
         * Counterpart of lowerBoundIfFlexible, with the same check and forwarding.
         */
        @NotNull
        public static SimpleType upperBoundIfFlexible(@NotNull TypeSystemContext context, @NotNull TypeMarker typeMarker) {
            Intrinsics.checkNotNullParameter(typeMarker, "$receiver");
            return TypeSystemOperations.DefaultImpls.upperBoundIfFlexible(context, typeMarker);
        }
    }
}
