package unnamed

/**
 * The base of the props mall's modules.
 */
abstract class MallPropsModuleBase
