/*
 * Concrete subclass of BaseItem that adds no members or overrides.
 */
package unnamed

class DefaultItem : BaseItem()
