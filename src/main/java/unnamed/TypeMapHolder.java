/*
 * Wraps a map from int keys to TypeInfo after a null check and returns that same map, not a copy.
 */
package unnamed;

import java.util.Map;

public final class TypeMapHolder {
	@NonNull2
	public final Map<Integer, TypeInfo> entries;

	public TypeMapHolder(@NonNull2 Map<Integer, TypeInfo> map) {
		NullChecks.checkParameterNotNull(map, "map");
		this.entries = map;
	}

	@NonNull2
	public final Map<Integer, TypeInfo> getEntries() {
		return this.entries;
	}
}
