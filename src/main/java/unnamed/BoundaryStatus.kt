/*
 * Defines two status values, BoundReached and Finished, with no behaviour attached.
 */
package unnamed

enum class BoundaryStatus {
    BoundReached,
    Finished
}
