/*
 * Shows a full-height bottom sheet whose content comes from a view binding. Once the dialog
 * appears, its show listener looks up the Material design_bottom_sheet container, clears its
 * background to transparent, forces the expanded state and turns dragging off, so the user cannot
 * collapse it by swiping. Showing goes through a plain fragment transaction that adds the fragment
 * under the given tag.
 */
package com.prinevio.azkarga.presentation.screen.newsdialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.lorlavan.tpvvinapplibrary.R
import unnamed.NewsBottomSheetBinding

class NewsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding : NewsBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
       binding = NewsBottomSheetBinding.inflate(inflater)
        return  binding.root
    }

    companion object {
        private fun expandBottomSheet(di: DialogInterface) {
            // The cast throws ClassCastException if the dialog is not a BottomSheetDialog, while a
            // missing container view just skips the styling.
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
        }

        fun newInstance(): NewsBottomSheetFragment = NewsBottomSheetFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog already exists at this point and is shown later, in onStart, so the listener
        // is attached in time.
        dialog?.setOnShowListener { di ->
            expandBottomSheet(di)
        }
    }
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        // commit() is asynchronous and throws IllegalStateException if the manager's state has
        // already been saved.
        transaction.commit()
    }
}
