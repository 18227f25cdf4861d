package unnamed

/**
 * How the user stands in the MyPrinevio collective, as the charging summary shows it.
 */
enum class AdhesionStatus {
    ADHERED_WITH_CARD,
    ADHERED_WITH_CARD_ONE_BALANCE,
    ADHERED_NO_CARD,
    NO_ADHERED,
    NO_MYIBERDROLA
}
