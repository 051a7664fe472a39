/*
 * Holds three resume state codes and the shared resume token key.
 */
package unnamed

/**
 * Resume tokens.
 */
object ResumeTokens {
  const val STATE_INITIAL = 0
  const val STATE_PENDING = 1
  const val STATE_COMPLETE = 2
  @JvmField
  val RESUME_TOKEN_KEY = Token("RESUME_TOKEN")

  fun reset() {}
}
