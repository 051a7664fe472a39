package unnamed

/**
 * A dispatcher that also supports delayed execution.
 */
public sealed class DelayedDispatcher : x94(), z42 {
    /** Another dispatcher of this kind, supplied by each subclass. */
    public abstract fun dispatcherVariant(): DelayedDispatcher
}
