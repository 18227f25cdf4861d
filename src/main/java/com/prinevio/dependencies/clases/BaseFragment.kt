/*
 * Base fragment that hands bar styling to its host activity and animates after launching
 * activities. configureToolbar and applyColor are plain aliases of applyBarStyle.
 */
package com.prinevio.dependencies.clases

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import unnamed.ActivityTransitions
import unnamed.TagFactory

abstract class BaseFragment : Fragment() {

    companion object {
        /**
         * Created once when the companion object loads, so every subclass shares this single tag.
         */
        val TAG: String = TagFactory.create()
    }

    fun applyBarStyle(
        @ColorRes color: Int,
        statusBar: View?,
        content: View?,
    ) {
        // requireActivity throws if the fragment is not attached. A host that is not a
        // BaseActivity makes the call do nothing.
        if (requireActivity() is BaseActivity)
            (requireActivity() as BaseActivity).applyBarStyle(
                color,
                statusBar,
                content
            )

    }

    fun configureToolbar(@ColorRes color: Int, statusBar: View?, content: View?) = applyBarStyle(color, statusBar, content)

    fun applyColor(@ColorRes color: Int, statusBar: View?, content: View?) = applyBarStyle(color, statusBar, content)

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // activity is null once the fragment is detached, and then no transition is played.
        activity?.let { ActivityTransitions.animate(it) }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        activity?.let { ActivityTransitions.animate(it) }
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        activity?.let { ActivityTransitions.animate(it) }
    }

}
