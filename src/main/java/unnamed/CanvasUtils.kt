package unnamed

import android.graphics.Canvas

/**
 * Returns a new drawable [Canvas2] which wraps an [Canvas] backed
 * by an [Image2]
 */
fun Image2.canvasFromImage(): Canvas2 = AndroidCanvas().apply {
    // Each call creates a new Android Canvas over the image's bitmap.
    setCanvas(android.graphics.Canvas(this@canvasFromImage.toBitmap()))
}

/**
 * Returns a new [Canvas2] instance that wraps the given [android.graphics.Canvas]
 */
fun android.graphics.Canvas.wrapCanvas(): Canvas2 = AndroidCanvas().apply {
    setCanvas(this@wrapCanvas)
}

/**
 * A shared [android.graphics.Canvas] instance that is reused instead of
 * allocating a new Canvas each time.
 */
val sharedCanvas = android.graphics.Canvas()

/**
 * Throws ClassCastException for any Canvas2 that is not an AndroidCanvas.
 */
val Canvas2.nativeCanvas: android.graphics.Canvas
    get() = (this as AndroidCanvas).canvas
