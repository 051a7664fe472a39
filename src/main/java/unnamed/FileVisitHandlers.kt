package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/**
 * A builder for extended version of [FileVisitor].
 */
@SinceKotlin("1.7")
public interface FileVisitHandlers {

    /**
     * Specifies an action for preVisitDirectory method of [FileVisitor].
     */
    public fun setOnPreVisitDirectory(function: (directory: Path, attributes: BasicFileAttributes) -> FileVisitResult)

    /**
     * Specifies an action for visitFileFailed method of [FileVisitor].
     */
    public fun setOnVisitFileFailed(function: (file: Path, exception: IOException) -> FileVisitResult)

    /**
     * Specifies an action for visitFile method of [FileVisitor].
     */
    public fun setOnVisitFile(function: (file: Path, attributes: BasicFileAttributes) -> FileVisitResult)

    /**
     * Specifies an action for postVisitDirectory method of [FileVisitor].
     */
    public fun setOnPostVisitDirectory(function: (directory: Path, exception: IOException?) -> FileVisitResult)
}
