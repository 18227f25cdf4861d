package com.prinevio.dependencies.customviews

import android.content.Context
import android.util.AttributeSet

/**
 * EditText personalizado que maneja el foco, permitiendo alternar automáticamente la visibilidad del teclado virtual.
 */
class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FocusAwareEditText(context, attrs)
