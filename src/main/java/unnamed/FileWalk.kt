package unnamed

import java.io.File

/**
 * Returns walker for this directory tree, possibly containing directories themself.
 *
 * Note that [direction] is [FileWalkDirection.TOP_DOWN] by default.
 *
 * The resulting [FileTreeWalk] can be used to perform consequent file traversal and
 * collect some information about files being visited.
 *
 * @see FileTreeWalk
 */
public fun File.walk(direction: FileWalkDirection = FileWalkDirection.TOP_DOWN): FileTreeWalk = FileTreeWalk(this, direction)

/**
 * Returns walker for this directory tree, possibly containing directories themself,
 * visited in [FileWalkDirection.BOTTOM_UP] direction.
 *
 * The resulting [FileTreeWalk] can be used to perform consequent file traversal and
 * collect some information about files being visited.
 *
 * @see FileTreeWalk
 */
public fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)

/**
 * Returns walker for this directory tree, possibly containing directories themself,
 * visited in [FileWalkDirection.TOP_DOWN] direction.
 *
 * The resulting [FileTreeWalk] can be used to perform consequent file traversal and
 * collect some information about files being visited.
 *
 * @see FileTreeWalk
 */
public fun File.walkTopDown(): FileTreeWalk = walk(FileWalkDirection.TOP_DOWN)
