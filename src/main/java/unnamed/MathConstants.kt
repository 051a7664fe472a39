package unnamed

/**
 * π constant: the ratio of any circle's circumference to its diameter.
 */
const val PI: Double = 3.141592653589793

/**
 * The constant e (also known as Euler's number).
 */
const val E: Double = 2.718281828459045
