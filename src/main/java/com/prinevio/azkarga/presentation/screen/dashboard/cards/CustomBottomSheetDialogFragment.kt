/*
 * Builds a bottom sheet dialog around a scrollable form with a header, a scroll area and a footer,
 * capped at three quarters of the screen height. onCreateDialog inflates the form, makes the sheet
 * container transparent and wires three parts. Touch listeners switch dragging on and off. A
 * one-shot layout listener sizes the scroll area once the header and footer have measured heights.
 * A show listener caps the sheet's height and expands it.
 */
package com.prinevio.azkarga.presentation.screen.dashboard.cards

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.ScrollableFormBinding

class CustomBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: ScrollableFormBinding

    fun updateSheetHeight() {
        val maxHeight = getMaxSheetHeight()
        val (headerHeight, footerHeight) = binding.headerContainer.height to binding.footerLayout.height
        val contentHeight = headerHeight + footerHeight

        binding.scrollView.layoutParams = binding.scrollView.layoutParams.apply {
            // Example: on a 2000 px screen, maxHeight is 1500. A 1200 px header plus a 400 px
            // footer totals 1600, which exceeds 1500, so the scroll area gets 1100 px. With a 600
            // px header, it gets 600, the header's own height.
            height = if (contentHeight > maxHeight) maxHeight - footerHeight else headerHeight
        }
    }

    fun getMaxSheetHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The product is truncated toward zero, so 1999 px gives 1499.
        return (displayMetrics.heightPixels * 0.75).toInt()
    }

    fun setupBottomSheet(sheetView: View) {
        BottomSheetBehavior.from(sheetView).apply {
            maxHeight = getMaxSheetHeight()
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setupTouchListeners(behavior: BottomSheetBehavior<*>) {
        // Touching the footer turns dragging back on, so the sheet can be pulled by its footer.
        // Returning false lets the footer still handle the touch itself.
        binding.footerLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) behavior.isDraggable = true
            false
        }

        // Mientras se desplaza el contenido, el panel no se arrastra
        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> behavior.isDraggable = false
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> behavior.isDraggable = true
            }
            false
        }
    }

    fun addLayoutListener() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call so the height is set only once, after the first layout
                // pass has given the header and footer real sizes; before that pass their heights
                // read 0.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateSheetHeight()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.TestBottomSheetDialogTheme)
        binding = ScrollableFormBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // setContentView puts the form inside the dialog's sheet container, so the parent is the
        // view the behavior is attached to.
        val sheetView = binding.root.parent as View
        sheetView.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(sheetView)

        dialog.setOnShowListener { setupBottomSheet(sheetView) }
        setupTouchListeners(behavior)
        addLayoutListener()

        return dialog
    }
}
