/*
 * Declares one operation that maps a Double value to another Double.
 */
package unnamed

interface DoubleTransform {

    /** Transforms [param] */
    fun apply(param: Double): Double
}
