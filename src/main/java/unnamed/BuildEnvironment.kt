/*
 * Enumerates three build environment values, PRODUCT, STAGE and DEV, as a closed set.
 */
package unnamed

enum class BuildEnvironment {
    PRODUCT,
    STAGE,
    DEV
}
