/*
 * Mutable holder pairing one category string with a list of titles.
 */
package unnamed

data class CategoryCheckBox(
    var category: String,
    var categoriesTitles: List<String>,
)
