/*
 * Lists three offer kinds, each passing a label equal to its name.
 */
package unnamed

enum class OfferType(label: String) {
    GRATIS(label = "GRATIS"),
    PROMO(label = "PROMO"),
    NA(label = "NA")
}
