/*
 * Inline shorthands that build a Regex from the receiver string with no option, one option or a
 * set of options.
 */
package unnamed

import kotlin.text.Regex
import kotlin.text.RegexOption

@InlineOnly
public inline fun String.toRegex(): Regex = Regex(this)

@InlineOnly
public inline fun String.toRegex(option: RegexOption): Regex = Regex(this, option)

@InlineOnly
public inline fun String.toRegex(options: Set<RegexOption>): Regex = Regex(this, options)
