/*
 * Forwards a content commit straight to the given input connection and returns its result
 * unchanged.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

internal object ContentCommitter {

    fun commitContent(
        inputConnection: InputConnection,
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?
    ): Boolean = inputConnection.commitContent(inputContentInfo, flags, opts)
}
