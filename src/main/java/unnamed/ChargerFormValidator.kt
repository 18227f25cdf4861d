package unnamed

/** The checks and filters of the home-charger forms and lists of the customer area. */
object ChargerFormValidator {

    /** The supply point as the own-account option names it: its CUPS and the contract it is under. */
    @JvmStatic
    fun formatCups(cups: String, contractId: String?): String = if (contractId.isNullOrEmpty()) cups else "$cups ($contractId)"

    @JvmStatic
    fun formatCupsOrNull(cups: String?, contractId: String?): String? = cups?.let { formatCups(it, contractId) }

    /** The supply point a new charger is added under: the user and the session, or null when either is missing. */
    @JvmStatic
    fun validateForm(profileId: String?, sessionNumber: String?): String? =
        if (profileId.isNullOrEmpty() || sessionNumber.isNullOrEmpty()) null else "$profileId-$sessionNumber"

    /** The ids of the charging points already among the products. */
    @JvmStatic
    fun addableIds(blocked: List<UserSession.UserProfileCharger>): Set<Long> = blocked.map { it.id }.toSet()

    @JvmStatic
    fun removableIds(blocked: List<UserSession.UserProfileCharger>): Set<Long> = addableIds(blocked)

    /** The chargers that can still be added: those not among the products. */
    @JvmStatic
    fun filterAddable(chargers: List<Charger>, ids: Set<Long>): List<Charger> = chargers.filter { it.id !in ids }

    /** The chargers that can be removed: those among the products. */
    @JvmStatic
    fun filterRemovable(chargers: List<Charger>, ids: Set<Long>): List<Charger> = chargers.filter { it.id in ids }
}

/** A charger's code as the add form takes it: its serial number, digits only. */
object ChargerCodeValidator {

    @JvmStatic
    fun isValidCode(code: String): Boolean = code.isNotEmpty() && code.all { it.isDigit() }
}

/** The chargers of a list that another list names, by id. */
object ChargerFilter {

    @JvmStatic
    fun toIds(chargers: List<Charger>): Set<Long> = chargers.map { it.id }.toSet()

    @JvmStatic
    fun filterChargers(chargers: List<Charger>, ids: Set<Long>): List<Charger> = chargers.filter { it.id in ids }
}
