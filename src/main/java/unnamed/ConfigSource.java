/*
 * Combines reset, close and identity contracts with a non-null session configuration getter.
 */
package unnamed;

public interface ConfigSource extends Resettable, Closeable, Identifiable {

  @NonNull2
  SessionConfig getSessionConfig();
}
