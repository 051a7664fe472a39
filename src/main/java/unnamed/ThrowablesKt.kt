/*
 * Extension helpers on Throwable that record and list suppressed exceptions through
 * SuppressionHelper, expose the stack trace, and print it to the console, a stream, a writer or a
 * string.
 */
package unnamed

import java.io.PrintStream
import java.io.PrintWriter
import java.io.StringWriter

@SinceKotlin("1.1")
@n63
public inline fun Throwable.addSuppressedException(exception: Throwable) {
    // A throwable is never recorded as suppressed by itself.
    if (this !== exception)
        SuppressionHelper.instance.addSuppressed(this, exception)
}

public val Throwable.stackTraceOf: Array<StackTraceElement>
    get() = stackTrace

/**
 * 获取抑止异常列表
 */
@SinceKotlin("1.4")
public val Throwable.suppressedExceptionsOf: List<Throwable>
    get() = SuppressionHelper.instance.getSuppressed(this)

/**
 * 打印堆栈
 */
@lc3
public inline fun Throwable.printStackTrace(): Unit = (this as java.lang.Throwable).printStackTrace()


/**
 * 打印堆栈
 */
@lc3
public inline fun Throwable.printStackTraceTo(stream: PrintStream): Unit = printStackTrace(stream)

@lc3
public inline fun Throwable.printStackTraceToWriter(writer: PrintWriter): Unit = printStackTrace(writer)

/**
 * 将异常堆栈转为字符串
 */
@SinceKotlin("1.4")
public fun Throwable.stackTraceToString() : String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    printStackTraceToWriter(printWriter)
    // Flushing first moves any text still buffered in the PrintWriter into the StringWriter.
    printWriter.flush()
    return writer.toString()
}
