/*
 * Lists five live-room modes; declaration order fixes each ordinal, starting from IDLE at 0.
 */
package unnamed

enum class LiveRoomState { IDLE, WATCH, SHOW, PREVIEW, GUEST }
