/*
 * Abstract base joining the ErrorHandler class with the RoomLifecycle interface, adding no
 * members.
 */
package unnamed

abstract class AbstractLiveRoomBase : ErrorHandler(), RoomLifecycle
