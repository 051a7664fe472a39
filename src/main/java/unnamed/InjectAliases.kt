package unnamed

/**
 * The names some files give javax.inject.Inject.
 */
typealias Inject = javax.inject.Inject
typealias Injected = javax.inject.Inject
typealias cc3 = javax.inject.Inject
