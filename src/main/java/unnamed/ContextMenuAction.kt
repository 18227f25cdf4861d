/*
 * Fixed context-menu actions whose ids also serve as menu order and whose titles come from Android
 * framework strings.
 */
package unnamed

enum class ContextMenuAction(val id: Int) {
    Copy(id = 0),
    Paste(id = 1),
    Cut(id = 2),
    SelectAll(id = 3);

    val order: Int = id

    val titleResource: Int
        get() =
            when (this) {
                Copy -> android.R.string.copy
                Paste -> android.R.string.paste
                Cut -> android.R.string.cut
                SelectAll -> android.R.string.selectAll
            }
}
