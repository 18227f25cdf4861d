/*
 * Declares one no-argument invalidate() method that implementing types must provide.
 */
package unnamed

interface Invalidatable {

    fun invalidate()

}
