package com.privorio.wallboxutils.logger

import timber.log.Timber as Logger
import java.util.regex.Pattern

class LinkingDebugTree : Logger.DebugTree() {

    companion object {
        private val ANONYMOUS_CLASS = Pattern.compile("(\\\$\\d+)+$")
        private const val CALL_STACK_INDEX = 6
    }

    private fun extractClassName(element: StackTraceElement): String {
         return element.fileName ?: ""
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val stackIndex: Int
        val customTag: String
        // An empty, non-null tag gets a fixed tag and looks one frame deeper than a null or
        // non-empty tag; a non-empty tag is kept and a null one is replaced by an empty one.
        if (tag != null && tag.isEmpty()) {
            customTag = "PrivorioLog"
            stackIndex = CALL_STACK_INDEX
        } else {
            stackIndex = CALL_STACK_INDEX - 1
            customTag = tag ?: ""
        }

        val stackTrace = Throwable().getStackTrace()
        // The frame index assumes a fixed call depth, so a short stack fails loudly instead of
        // indexing out of range.
        if (stackTrace.size <= stackIndex) {
            throw IllegalStateException(
                "Synthetic stacktrace didn't have enough elements: are you using proguard?"
            )
        }

        val quickDebugElement = stackTrace[stackIndex]
        // Uses the source file name, falling back to empty; text after a literal backslash-dollar
        // is cut off.
        val className = extractClassName(quickDebugElement).split("\\$")[0]
        super.log(
            priority,
            customTag,
            "(" + className + ":" + quickDebugElement.lineNumber + ") -> " + message,
            t
        )
    }
}
