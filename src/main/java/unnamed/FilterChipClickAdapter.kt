/*
 * Forwards each selected chip's string unchanged to onClickFilterSelected. ChipItemsContent
 * rebuilds it whenever that callback changes.
 */
package unnamed

class FilterChipClickAdapter(val onClickFilterSelected: Function1<String, Unit>) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        onSelected(it)
    }

    fun onSelected(it: String) {
        onClickFilterSelected.invoke(it)
    }
}
