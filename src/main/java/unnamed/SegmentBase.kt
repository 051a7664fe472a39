/*
 * Linked-list segment whose removal is tracked by one atomic int packing pointer references and
 * cleaned slots. A pointer adds or subtracts 65536, and each cleaned slot adds 1. The segment
 * counts as removed when the packed value equals maxSlots, meaning no pointers remain and all
 * slots are cleaned, and it is not the tail.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public abstract class SegmentBase<S: SegmentBase<S>>(
    public val segmentId: Long,
    prev: S?,
    pointers: Int
): LinkedNode<S>(prev) {
    // 高位为指针数（每个指针占 65536），低 16 位为已清理的槽位数
    @Volatile
    private var cleanedAndPointers = pointers shl 16

    /**
     * 返回段中的槽位数。
     */
    public abstract val maxSlots: Int

    /**
     * 如果段不被删除，则增加指针。
     */
    fun tryIncPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointers
            // Once removed, no new pointer is granted; a lost CAS rereads the value and retries.
            if (cur == maxSlots && !isTail) return false
            if (CLEANED_AND_POINTERS.compareAndSet(this, cur, cur + 65536)) return true
        }
    }

    // 如果所有槽位都被清理完成且不是尾段，则段被视为已删除。
    override val isEmpty: Boolean get() = cleanedAndPointers == maxSlots && !isTail

    /**
     * 减少指针，如果段被删除则返回 true。
     */
    fun decrementPointers(): Boolean {
        // Example: maxSlots 16 with one pointer starts at 65536; after 16 cleaned slots it is
        // 65552, and dropping the pointer leaves 16, so this returns true.
        val value = CLEANED_AND_POINTERS.addAndGet(this, -65536)
        return value == maxSlots && !isTail
    }

    // 记录一个已清理的槽位，段被删除时将其移除
    fun incrementPointers() {
        val value = CLEANED_AND_POINTERS.incrementAndGet(this)
        if (value == maxSlots && !isTail) onSlotsCleaned()
    }

    companion object {
        @JvmField
        val CLEANED_AND_POINTERS: AtomicIntegerFieldUpdater<SegmentBase<*>> =
            AtomicIntegerFieldUpdater.newUpdater(SegmentBase::class.java, "cleanedAndPointers")
    }
}
