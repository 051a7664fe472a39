package unnamed

/**
 * Lets the service interfaces of this package name Retrofit's Body without importing it.
 */
typealias Body = retrofit2.http.Body
