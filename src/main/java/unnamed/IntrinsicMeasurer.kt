/*
 * Generic interface that adds min and max intrinsic measurements, both returning C.
 */
package unnamed

interface IntrinsicMeasurer<A, C> : up<A> {
    fun minIntrinsic(measurable: pc7, constraints: dc7, layoutDirection: up4): C
    fun maxIntrinsic(measurable: pc7, constraints: dc7, layoutDirection: up4): C
}
