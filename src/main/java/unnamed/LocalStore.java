/*
 * Declares a store with a key, a cache and a location that takes writes of optional metadata
 * through a SessionFactory or a Listener. The nested interfaces chain by return type:
 * SessionFactory yields listeners, begin yields a Transaction2, modify and select yield a nested
 * transaction or an Emitter, and open turns an Emitter back into a Transaction2. Every method here
 * that returns a listener, transaction or emitter is marked nullable.
 */
package unnamed;

public interface LocalStore {

	@NonNull2
	StoreKey getConfig();

	@NonNull2
	StoreCache getCache();

	void writeMeta(@NonNull2 SessionFactory factory, @Nullable2 byte[] meta);

	void write(@NonNull2 Listener listener, @Nullable2 byte[] meta);

	@NonNull2
	String getLocation();

	interface SessionFactory {
		@Nullable2
		Listener createListener(@NonNull2 EntryName name,
														@NonNull2 String label,
														@Nullable2 Object payload);

		@Nullable2
		TypedListener createTypedListener(@NonNull2 EntryName name,
																			@NonNull2 String targetLabel);
	}

	interface Listener {
		@Nullable2
		Transaction2 begin(@NonNull2 StoreKey key, @NonNull2 WriteOptions options);

		void close();
	}

	/**
	 * Adds beginTyped, which also takes a schema version; a TypedListener still works wherever a
	 * plain Listener is expected.
	 */
	interface TypedListener extends Listener {
		@Nullable2
		Transaction2 beginTyped(int schemaVersion,
														@NonNull2 StoreKey key,
														@NonNull2 WriteOptions options);
	}

	interface Transaction2 {
		void commit();

		void insert(@Nullable2 EntryName name,
								@Nullable2 Object object);

		void update(@Nullable2 EntryName previousName,
								@NonNull2 StoreKey key,
								@NonNull2 EntryName name);

		@Nullable2
		Transaction2 modify(@Nullable2 EntryName name,
												@NonNull2 StoreKey key);

		void remove(@Nullable2 EntryName table,
								@NonNull2 ChangeSet changed);

		@Nullable2
		Emitter select(@Nullable2 EntryName name);
	}

	interface Emitter {
		@Nullable2
		Transaction2 open(@NonNull2 StoreKey key);

		void emit(@Nullable2 Object object);

		void notifyChange(@NonNull2 StoreKey changedKey,
											@NonNull2 EntryName changedTable);

		void dispatch(@NonNull2 ChangeSet changed);

		void flush();
	}
}
