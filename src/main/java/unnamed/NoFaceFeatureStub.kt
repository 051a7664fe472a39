/*
 * Declares a BaseFeature subclass that adds no members or overrides.
 */
package unnamed

class NoFaceFeatureStub : BaseFeature()
