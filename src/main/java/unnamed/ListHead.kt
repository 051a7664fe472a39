/*
 * Acts as the sentinel head of a circular node list: it reports itself as active and as its own
 * render target, and renders its JobNode entries into a labelled string.
 */
package unnamed

class ListHead : LinkedListBase(), RenderTargetProvider {

    /**
     * Walks from the node after this head until it reaches this head again, so each node is
     * visited once; only JobNode entries are appended, with ", " before all but the first, and the
     * closing bracket is added even when there are none.
     */
    fun toStringWithState(state: String): String {
        val builder = StringBuilderProvider.builderOf("List{", state, "}[")
        var first = true
        var node = headNext() as LinkedListNode
        while(node != this) {
            when(node) {
                is JobNode -> {
                    if (first) {
                        first = false
                    } else {
                        builder.append(", ")
                    }
                    builder.append(node as JobNode)
                }
            }
            node = node.nextNode()
        }
        return builder.append("]").toString()
    }

    override fun getRenderTarget(): ListHead {
        return this
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun toString(): String {
        return super.toString()
    }
}
