package unnamed

/** The base of the app's view controllers, which bind a use case's data to a part of a screen. */
abstract class BaseController
