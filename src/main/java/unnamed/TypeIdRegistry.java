/*
 * Gives each ClassRef key one int id, counting up from 0 through the shared nextId counter and
 * remembering each id in idPerType. typeKey and idFor both rely on the abstract lookupOrPut, which
 * decides how the map is read and filled. The callback that idFor passes draws a new number only
 * when lookupOrPut calls it.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TypeIdRegistry<K, V> {
	@NonNull2
	public final ConcurrentHashMap<ClassRef<? extends K>, Integer> idPerType = new ConcurrentHashMap<>();

	@NonNull2
	public final AtomicInteger nextId = new AtomicInteger(0);

	@NonNull2
	public final <T extends V, KK extends K> TypedKey<K, V, T> typeKey(@NonNull2 ClassRef<KK> kClass) {
		NullChecks.checkParameterNotNull(kClass, "kClass");
		return new TypedKey<>(kClass, idFor(kClass));
	}

	public final <T extends K> int idFor(@NonNull2 ClassRef<T> kClass) {
		NullChecks.checkParameterNotNull(kClass, "kClass");
		final class NextIdFunction extends LambdaBase<Integer> implements UnaryCallback<ClassRef<? extends K>, Integer> {
			@Override
			@NonNull2
			public final Integer invoke(@NonNull2 ClassRef<? extends K> it) {
				NullChecks.checkParameterNotNull(it, "it");
				// getAndIncrement returns the old value, so the first class gets 0 and the second
				// gets 1. A number drawn but not stored by lookupOrPut is skipped for good.
				return TypeIdRegistry.this.nextId.getAndIncrement();
			}

			NextIdFunction() {
				super(1);
			}
		}
		return lookupOrPut(this.idPerType, kClass, new NextIdFunction());
	}

	@NonNull2
	public final Collection<Integer> ids() {
		// Returns a live view of the map's values, so ids added later also appear in it.
		return this.idPerType.values();
	}

	public abstract <T extends K> int lookupOrPut(
			@NonNull2 ConcurrentHashMap<ClassRef<? extends K>, Integer> concurrentHashMap,
			@NonNull2 ClassRef<T> kClass,
			@NonNull2 UnaryCallback<? super ClassRef<? extends K>, Integer> idFactory);
}
