package unnamed

/**
 * Provider with no render target that only reports whether it is active; toString prints
 * Empty{Active} or Empty{New}.
 */
internal class EmptyState(private val active: Boolean) : RenderTargetProvider {
    override val renderTarget: ListHead? get() = null
    override fun isActive() = active
    override fun toString(): String = "Empty{${if (active) "Active" else "New"}}"
}
