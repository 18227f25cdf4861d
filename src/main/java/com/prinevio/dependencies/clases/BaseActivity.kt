/*
 * Base activity for the app's screens. It wraps the base context through ContextWrapperFactory,
 * forces light mode, and sets up system bars on creation. After a back press and after each
 * overridden activity launch, it plays ActivityTransitions.animate. Subclasses, and BaseFragment
 * on their behalf, can restyle the bars later through applyBarStyle.
 */
package com.prinevio.dependencies.clases

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import unnamed.ActivityTransitions
import unnamed.BarColors
import unnamed.ContextWrapperFactory
import unnamed.StatusBarHelper
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

abstract class BaseActivity : AppCompatActivity() {

    /**
     * A null source, a null message and an empty message all yield fallback. For example, a source
     * whose errorMessage is empty returns fallback unchanged.
     */
    companion object {
        /** The message of a failed call for the user, or fallback when it has none. */
        @JvmStatic
        fun getMessageFromSource(source: unnamed.ApiErrorSource?, fallback: String): String =
            source?.errorMessage?.takeIf { it.isNotEmpty() } ?: fallback
    }

    /**
     * The wrapped context becomes this activity's base context before AppCompat or any subclass
     * uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase))
    }

    /**
     * The same colour goes to both bars. Each step is skipped when its target is null, so callers
     * may pass only the views they have.
     */
    fun applyBarStyle(
        @ColorRes color: Int,
        statusBar: View?,
        content: View?
    ) {
        val window = window
        window?.let {
            StatusBarHelper.setBarColors(
                it,
                this,
                color,
                color
            )
        }
        content?.let {
            StatusBarHelper.styleContent(it)
        }
        statusBar?.let {
            StatusBarHelper.styleStatusBar(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is app-wide, so every creation of any subclass re-forces light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Versions above UPSIDE_DOWN_CAKE take the edge-to-edge path and disable navigation bar contrast;
        // older ones get the default bar colours.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // UPSIDE_DOWN_CAKE is API 34, so only API 35 and up takes this edge-to-edge branch.
            enableEdgeToEdge()
            // Without this, the system may draw a contrast scrim behind the navigation bar over
            // edge-to-edge content.
            window.isNavigationBarContrastEnforced = false
        } else
            StatusBarHelper.setBarColors(
                window,
                this,
                BarColors.defaultColor,
                BarColors.defaultColor
            )
    }

    /**
     * The transition is requested only after the superclass has handled the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this@BaseActivity.let { ActivityTransitions.animate(it) }
    }

    /**
     * Each launch override calls the superclass first and then animates, so launches through any
     * of these three entry points get the transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        this@BaseActivity.let { ActivityTransitions.animate(it) }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        this@BaseActivity.let { ActivityTransitions.animate(it) }
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        this@BaseActivity.let { ActivityTransitions.animate(it) }
    }
}
