package unnamed

/**
 * One row of a CellMainView: icon, title, description, middle and right texts, and the action run
 * when the row is tapped (a row without one shows no arrow).
 */
data class CellItem(
    val drawable: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val middleText: String? = null,
    val rightText: String? = null,
    val action: (() -> Unit)? = null
) {
    fun iconRes(): Int? = drawable
    fun title(): String? = title
    fun subtitle(): String? = description
    fun body(): String? = middleText
    fun footer(): String? = rightText
    fun onClick(): (() -> Unit)? = action
}
