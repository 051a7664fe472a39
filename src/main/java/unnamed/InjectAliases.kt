package unnamed

/**
 * Lets the files of this package name javax.inject.Inject without importing it.
 */
typealias Inject = javax.inject.Inject
