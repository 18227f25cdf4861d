/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equality and hash code come from the
 * wrapped function. As a result, two wrappers around the same function instance compare equal, for
 * example when removing an observer.
 */
package com.prinevio.azkarga.presentation.screen.notifications

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    final override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }
        if (other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    final override fun hashCode() = getFunctionDelegate().hashCode()
}
