/*
 * Holds one shared composable lambda that wraps SubcomposeLayoutLambda1.INSTANCE and is created
 * once with the object.
 */
package unnamed

import androidx.compose.runtime.Composer

@Suppress("ObjectPropertyName")
internal object ComposableSingletons {
    val subcomposeLambda: BinaryFunction<Composer, Int, Unit> = composableLambdaInstance(
        -1741544742,
        false,
        SubcomposeLayoutLambda1.INSTANCE
    )
}
