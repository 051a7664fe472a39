/*
 * Exposes BaseQuickAdapter's mFooterLayout as a mutable property reference bound to one adapter:
 * name, owner and JVM getter signature describe the property, while get and set cast the receiver
 * to the adapter and read or write the field.
 */
package unnamed

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class FooterLayoutProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference(adapter) {
    public override val name: String
        get() = "mFooterLayout"

    public override val owner: KClassOwner
        get() = Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)

    public override val signature: String
        get() = "getMFooterLayout()Landroid/widget/LinearLayout;"

    public override fun get(): Any? {
        return (receiver as BaseQuickAdapter<*, *>).mFooterLayout
    }

    /**
     * A non-null value that is not a LinearLayout fails the cast with ClassCastException.
     */
    public override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mFooterLayout = value as LinearLayout?
    }
}
