/*
 * Holds everything ModalDialogFragment shows. Null or empty texts hide their views, null button
 * callbacks leave buttons that only dismiss, and a null onCloseClick hides the close button.
 */
package com.prinevio.dependencies.customviews.azkarga.popup

import android.view.View

data class ModalDialogModel @JvmOverloads constructor(
    val title: String? = null,
    val description: String? = null,
    val button1Text: String? = null,
    val button2Text: String? = null,
    val onButton1Click: (() -> Unit)? = null,
    val onButton2Click: (() -> Unit)? = null,
    val onCloseClick: (() -> Unit)? = null,
    val imageResId: Int? = null,
    val buttonLayoutType: ModalDialogFragment.ButtonLayoutType = ModalDialogFragment.ButtonLayoutType.VERTICAL,
    val customView: View? = null,
    val isPrimaryButtonEnabled: Boolean = true
)
