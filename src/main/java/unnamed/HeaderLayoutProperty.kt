/*
 * Acts as a hand-built mutable property reference to the mHeaderLayout field of a
 * BaseQuickAdapter, reading and writing it through the adapter passed as receiver and reporting
 * the name, owner class and JVM getter signature that reflection expects. Setting anything other
 * than a LinearLayout or null throws ClassCastException.
 */
package unnamed

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class HeaderLayoutProperty(adapter: BaseQuickAdapter<*, *>) :
    MutablePropertyReference0(adapter) {
    override fun get(): Any? {
        return (this.receiver as BaseQuickAdapter<*, *>).mHeaderLayout
    }

    override fun set(value: Any?) {
        (this.receiver as BaseQuickAdapter<*, *>).mHeaderLayout = value as LinearLayout?
    }

    override val name: String
        get() {
            return "mHeaderLayout"
        }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    override fun getSignature(): String {
        return "getMHeaderLayout()Landroid/widget/LinearLayout;"
    }
}
