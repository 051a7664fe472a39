/*
 * Forwards each proxied method call reflectively to the wrapped dao object and unwraps reflection
 * exceptions, so callers see the dao's own exception.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class DaoInvocationHandler(var dao: Any) :
    InvocationHandler {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(
        proxy: Any?,
        method: Method?,
        args: Array<Any>?
    ): Any? {
        var result: Any? = null
        if (method != null) {
            try {
                // A null args array, which proxies pass for no-argument methods, becomes an empty
                // vararg.
                result = method.invoke(dao, *(args ?: arrayOf()))
            } catch (e: InvocationTargetException) {
                throw e.targetException ?: e
            }
        }
        return result
    }
}
