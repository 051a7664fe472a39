/*
 * Declares a concrete class that adds nothing to MallPropsModuleBase.
 */
package unnamed

class MallPropsModule : MallPropsModuleBase()
