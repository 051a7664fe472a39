/*
 * An empty marker interface that androidx RestrictTo limits to library-internal use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScopeMarker {}
