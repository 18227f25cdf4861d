package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.prinevio.azkarga.R

/**
 * Makes the map marker bitmaps of the route planner: the general charge point marker, scaled by
 * the given width and height factors, with an optional label drawn in its middle.
 */
class UnitValue private constructor() {

    fun createMarkerBitmap(context: Context, widthFactor: Int, label: String, heightFactor: Int): Bitmap? {
        val source = BitmapFactory.decodeResource(context.resources, R.drawable.ic_marker_general) ?: return null
        val bitmap = Bitmap.createScaledBitmap(source, source.width * widthFactor, source.height * heightFactor, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        if (label.isNotEmpty()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = bitmap.height / 3f
            Canvas(bitmap).drawText(label, bitmap.width / 2f, bitmap.height / 2f, paint)
        }
        return bitmap
    }

    companion object {
        private var instance: UnitValue? = null

        @JvmStatic
        fun getInstance(): UnitValue? {
            if (instance == null) {
                instance = UnitValue()
            }
            return instance
        }
    }
}
