/*
 * A FileSystemException subtype built from only the file that failed.
 */
package unnamed

import java.io.File
import kotlin.io.FileSystemException

internal class FileErrorException(file: File): FileSystemException(file)
