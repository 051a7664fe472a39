/*
 * Declares a Job subtype that exposes its cancellation cause; the ERROR deprecation level makes
 * any reference to it fail to compile.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

@Deprecated(
    message = "This is internal API and may be removed in the future releases",
    level = DeprecationLevel.ERROR
)
@InternalCoroutinesApi
public interface CoroutineJob : Job {

    @InternalCoroutinesApi
    public fun getCancellationCause(): CancellationException
}
