/*
 * Declares Clock as an interface adding no members to ClockBase.
 */
package unnamed

public interface Clock : ClockBase
