/*
 * A two-state switch. RemoteStreamInfo checks its streams against ON to decide readiness.
 */
package unnamed

enum class SwitchState {
    ON,
    OFF,
}
