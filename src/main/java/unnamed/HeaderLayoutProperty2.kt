/*
 * Exposes the mHeaderLayout field of one BaseQuickAdapter as a Kotlin mutable property reference.
 * get reads the field from the bound receiver, and set casts the value to LinearLayout and writes
 * it back. name, owner and signature describe it as a BaseQuickAdapter member.
 */
package unnamed

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class HeaderLayoutProperty2(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {

    override fun get(): Any? {
        return (receiver as BaseQuickAdapter<*, *>).mHeaderLayout
    }

    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mHeaderLayout = value as LinearLayout
    }

    override val name: String
        get() = "mHeaderLayout"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    override fun getSignature(): String {
        return "getMHeaderLayout()Landroid/widget/LinearLayout;"
    }
}
