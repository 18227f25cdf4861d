/*
 * Shows a full-screen maintenance notice whose only way out is a button that closes every activity
 * in the task and ends the process. The back key is ignored, and the status bar colour is set
 * again on each resume. The companion's launch uses a process-wide flag so that repeated calls
 * start the screen only once. onDestroy clears that flag so a later call can show it again.
 */
package com.prinevio.azkarga.presentation.screen.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.prinevio.azkarga.R
import unnamed.ActivityMaintenanceBinding
import unnamed.AppBaseActivity
import unnamed.StatusBarHelper
import kotlin.system.exitProcess

class MaintenanceActivity : AppBaseActivity() {

    private lateinit var binding: ActivityMaintenanceBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root container by the system bar insets so that content is not drawn under the
        // status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, ::applyWindowInsets)
        val title = getString(R.string.in_maintenance_title)
        val description = getString(R.string.in_maintenance_description)
        val buttonText = getString(R.string.in_maintenance_button)

        binding.titleText.text = title
        binding.descriptionText.text = description
        binding.confirmButton.text = buttonText

        // finishAffinity closes all activities of this task first, then exitProcess(0) ends the
        // process, so nothing of the app stays behind.
        binding.confirmButton.setOnClickListener {
            finishAffinity()
            exitProcess(0)
        }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom,
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun applyStatusBarColor(resId: Int) {
        setStatusBarColor(resId, resId, binding.container, binding.container)
        // The bar icon appearance is derived from the same colour resource as the bar colour, so
        // the two stay consistent.
        StatusBarHelper.applyStatusBarAppearance(this, StatusBarHelper.resolveStatusBarAppearance(resId))
    }

    public override fun onResume() {
        super.onResume()
        // This runs on every resume, so the colour is set again whenever the screen returns to the
        // foreground.
        applyStatusBarColor(R.color.superficie_abierta)
    }

    public override fun onBackPressed() {
        /** Blocked */
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag here lets the next launch call start the screen again.
        maintenanceShown = false
    }

    companion object {
        /**
         * This flag lives in the companion object, so it is shared by every caller in the process.
         */
        private var maintenanceShown = false

        fun launch(context: Context) {
            // Calls made while the screen is marked as shown are ignored, so it is not stacked
            // twice.
            if (maintenanceShown) return

            context.startActivity(Intent(context, MaintenanceActivity::class.java))
            maintenanceShown = true
        }
    }
}
