/*
 * Opens a PDF read-only, renders each page into a white bitmap as wide as the view, stacks the
 * bitmaps top to bottom with fixed spacing, and lets the user pan and pinch-zoom the stack.
 * openDocument goes through replaceDocument, which releases the old bitmaps and renderer, opens a
 * new descriptor and PdfRenderer, then calls createPageBitmaps. That renders on a main-dispatcher
 * scope that exists only while attached, and only once the view has a width. Both gesture
 * listeners change the shared pageMatrix together with its mirrors scale, translateX and
 * translateY, and onDraw applies that matrix to the stacked bitmaps.
 */
package com.prinevio.clientes.pdf.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.dpToPx
import java.io.File

class PdfViewerView : View {
    private val paint = Paint()
    /**
     * Bitmaps in page order; onDraw places them vertically in list order, so the order must match
     * the PDF page order.
     */
    private val pages = mutableListOf<Bitmap?>()

    private var pfd: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null

    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    /**
     * Cumulative zoom, which onScale keeps within 1 to 5; translateX and translateY mirror the
     * matrix translation so bounds can be checked without reading the matrix, and every
     * postTranslate or postScale must update them too.
     */
    private var scale = 1.0f
    private var translateX = 0F
    private var translateY = 0F
    private val pageMatrix = Matrix()

    /**
     * Prevents a second render job from starting while one is running.
     */
    private var rendering: Boolean = false

    private var scope: CoroutineScope? = null

    /**
     * viewWidth is the pixel width every page bitmap is rendered at; contentHeight is the unscaled
     * height of the whole stack, raised to at least the view height.
     */
    private var viewWidth = 0F
    private var contentHeight = 0F

    var onRenderError: ((e: Throwable) -> Unit)? = null

    /**
     * Clamps a pan so the scaled content never leaves the view. Example: viewWidth and width 1000,
     * scale 2 give bitmapWidth 2000 and minTranslateX -1000; at translateX -900 with dx -200 the
     * result would be -1100, so transX becomes -100 and translateX stops at -1000.
     */
    fun Matrix.translateMatrix(dx: Float, dy: Float) {
        //Calculate the real bitmap size
        val bitmapWidth = scale * viewWidth
        val bitmapHeight = scale * contentHeight

        //Max and min translate values
        val maxTranslateX = 0F
        val minTranslateX: Float = -(bitmapWidth - width)
        val maxTranslateY = 0F
        val minTranslateY: Float = -(bitmapHeight - height)

        var transX = dx
        var transY = dy
        var afterTranslateX = translateX + transX
        var afterTranslateY = translateY + transY
        if (afterTranslateX > maxTranslateX) {
            transX = maxTranslateX - translateX
        } else if (afterTranslateX < minTranslateX) {
            transX = minTranslateX - translateX
        }
        // Upward drags clamp against the bottom limit, or do not move at all when content is
        // shorter than the view; downward drags clamp against the top.
        if (transY < 0) {
            //Vertical scrolling
            if (minTranslateY > 0) {
                //If bitmap height is less than view height, we can't scroll it
                transY = 0F
            } else {
                if (afterTranslateY < minTranslateY) {
                    transY = minTranslateY - translateY
                }
            }
        } else {
            if (afterTranslateY > maxTranslateY) {
                transY = maxTranslateY - translateY
            }
        }
        translateX += transX
        translateY += transY
        postTranslate(transX, transY)
    }

    /**
     * postScale scales about the origin, which also scales the existing offset, so the mirrors are
     * multiplied too: translateX -100 with s 1.5 becomes -150.
     */
    fun Matrix.scaleMatrix(s: Float) {
        postScale(s, s)
        translateX *= s
        translateY *= s
    }


    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var lastFocusX = 0F
        private var lastFocusY = 0F

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastFocusX = detector.focusX
            lastFocusY = detector.focusY
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            //Calculate prospective scale
            val newScale = scale * detector.scaleFactor
            // A step that would take the zoom outside 1 to 5 is ignored entirely, and lastFocus
            // keeps its earlier value.
            if (detector.scaleFactor != 1f && newScale in 1f..5f) {
                scale = newScale
                //When scaling, use the focus point as pivot
                pageMatrix.postTranslate(-detector.focusX, -detector.focusY)
                translateX -= detector.focusX
                translateY -= detector.focusY
                pageMatrix.scaleMatrix(detector.scaleFactor)
                val focusShiftX = detector.focusX + (detector.focusX - lastFocusX)
                val focusShiftY = detector.focusY + (detector.focusY - lastFocusY)
                translateX += focusShiftX
                translateY += focusShiftY
                pageMatrix.postTranslate(focusShiftX, focusShiftY)

                //Final bound checks to avoid scrolling outside of limits
                val maxTranslateX = 0F
                val maxTranslateY = 0F

                var transX = 0F
                var transY = 0F
                if (translateX > maxTranslateX) {
                    transX = maxTranslateX - translateX
                    translateX += transX
                } else if (translateX - width < -(viewWidth * scale)) {
                    transX = -(viewWidth * scale) - translateX + width
                    translateX += transX
                }
                if (translateY > maxTranslateY) {
                    //If scroll more than max moving up
                    transY = maxTranslateY - translateY
                    translateY += transY
                } else if ((height <= contentHeight * scale) && translateY - height < -(contentHeight * scale)) {
                    transY = -(contentHeight * scale) - translateY + height
                    translateY += transY
                }
                pageMatrix.postTranslate(transX, transY)
                lastFocusX = detector.focusX
                lastFocusY = detector.focusY
                invalidate()
            }
            return true
        }
    }

    inner class ScrollListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to move the content with the finger.
            pageMatrix.translateMatrix(-distanceX, -distanceY)
            invalidate()
            return true
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetector(context, ScrollListener())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope on each attach; it is cancelled on detach, which also stops any running
        // render loop.
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detach drops the pages and renderer, so after reattaching nothing shows until
        // openDocument is called again.
        closeDocument()
        scope?.cancel()
        scope = null
        rendering = false
    }

    private fun closeDocument() {
        releasePages()
        pfd?.close()

        invalidate()
    }

    private fun releasePages() {
        // Recycles the bitmaps before clearing the list.
        pages.forEach { it?.recycle() }
        pages.clear()
        renderer?.close()
        renderer = null
    }

    private fun createPageBitmaps() {
        if (viewWidth <= 0f) return
        if (rendering) return
        // The flag is set only when a scope exists to run the job, so a call made while detached
        // does not block later renders.
        rendering = scope != null
        scope?.launch {
            try {
                // Resets the height and drops the previous bitmaps, since a new width changes
                // every page's size.
                contentHeight = 0F
                pages.forEach { it?.recycle() }
                pages.clear()
                val bitmapWidth: Int = viewWidth.toInt()

                renderer?.let { pdfRenderer ->
                    for (pageNo in 0 until pdfRenderer.pageCount) {
                        // Stops the loop once the scope is cancelled.
                        if (!isActive) break
                        pdfRenderer.openPage(pageNo).use { page ->
                            //Get the height as well
                            //Which is controlled by the ratio of width and height specified by the page
                            val bitmapHeight: Int = (viewWidth * (page.height.toFloat() / page.width)).toInt()
                            if (isActive) {
                                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).apply {
                                    this.eraseColor(Color.WHITE)
                                    page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                }
                                pages += bitmap
                                contentHeight += bitmapHeight
                                // Spacing is added only between pages, matching the layout in
                                // onDraw.
                                if (pageNo < pdfRenderer.pageCount - 1) {
                                    contentHeight += dpToPx(PAGE_SPACING)
                                }
                            }
                        }
                    }
                }
                // Makes sure contentHeight is at least the current view height.
                updateContentHeight(height) // Call now since the bitmap sizes might have changed
                this@PdfViewerView.postInvalidateOnAnimation()
                rendering = false
            } catch (e: Exception) {
                rendering = false
                invalidate()
                // Only the class name and the message are evaluated here; nothing is logged
                PdfViewerView::class.simpleName
                e.localizedMessage
                onRenderError?.invoke(e)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val oldWidth = viewWidth
        viewWidth = w.toFloat()
        updateContentHeight(h)
        // Only a width change triggers a new render; a height change only adjusts contentHeight.
        if (oldWidth != viewWidth) {
            createPageBitmaps()
        }
    }

    private fun updateContentHeight(viewHeight: Int) {
        if (viewHeight.toFloat() > contentHeight) {
            contentHeight = viewHeight.toFloat()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no pages there is nothing to pan or zoom, so the default handling applies.
        if (pages.isEmpty()) {
            // PDF is not loaded. Do not handle any touch event
            return super.onTouchEvent(event)
        }
        scaleDetector.onTouchEvent(event)
        // The scroll detector gets events only while no pinch is in progress, so a single movement
        // is not applied as both a pan and a zoom.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.concat(pageMatrix)

        // Positions are unscaled; pageMatrix applies the zoom and pan to the whole stack.
        var y = 0F
        pages.forEachIndexed { i, bitmap ->
            if (bitmap != null) {
                canvas.drawBitmap(
                    bitmap,
                    0F,
                    y,
                    paint
                )
                y += bitmap.height
                if (i != pages.lastIndex) {
                    y += dpToPx(PAGE_SPACING).toFloat()
                }
            }
        }

        canvas.restore()
    }

    /**
     * The old pages are released before the new file opens, so a failed open leaves the view empty
     * and reports the exception through onRenderError.
     */
    private fun replaceDocument(open: () -> ParcelFileDescriptor?) {
        try {
            releasePages()
            pfd?.close()

            pfd = open()
            renderer = (pfd?.let { PdfRenderer(it) })

            createPageBitmaps()
        } catch (e: Exception) {
            invalidate()
            // Only the class name and the message are evaluated here; nothing is logged
            PdfViewerView::class.simpleName
            e.localizedMessage
            onRenderError?.invoke(e)
        }
    }

    fun openDocument(file: File?) {
        // A null or missing file closes the current document instead of opening one.
        if (file != null && file.exists()) {
            replaceDocument { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }
        } else {
            closeDocument()
        }
    }

    companion object {
        /**
         * Gap between pages in dp, converted by dpToPx both when measuring contentHeight and when
         * drawing.
         */
        const val PAGE_SPACING = 8
    }

}
