/*
 * Three commands for a subscription: start, stop, or stop while also clearing the replay cache.
 */
package unnamed

enum class SubscriptionCommand {
    START, STOP, STOP_AND_RESET_REPLAY_CACHE
}
