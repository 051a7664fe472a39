package unnamed

/**
 * Holds a [RenderTargetProvider]
 */
class StateHolder(
    /**
     * Provides access to a [RenderTargetProvider]
     */
    @JvmField
    val state: RenderTargetProvider
)
