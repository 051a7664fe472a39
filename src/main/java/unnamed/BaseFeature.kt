package unnamed

/**
 * The base of the app's features.
 */
abstract class BaseFeature
