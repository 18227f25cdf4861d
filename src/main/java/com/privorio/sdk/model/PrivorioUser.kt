/*
 * Defines an immutable user profile assembled through a mutable nested Builder. The Builder is
 * created with identity, credentials and consent flags. Optional fields are set through chained
 * with-methods, each returning the same Builder. Then build passes it to the constructor, which
 * copies every value once. newBuilder works the other way, seeding a Builder from an existing user
 * to make edited copies.
 */
package com.privorio.sdk.model

class PrivorioUser(
    builder: Builder
) {
    val id: Long = builder.id
    val name: String = builder.name
    val surname: String? = builder.surname
    val email: String = builder.email
    val country: PrivorioCountry? = builder.country
    val saludation: String? = builder.saludation
    val phone: String? = builder.phone
    val birthDate: String? = builder.birthDate
    val address: String? = builder.address
    val city: String? = builder.city
    val postalCode: String? = builder.postalCode
    val pin: Int = builder.pin
    val corporationId: Long = builder.corporationId
    val acceptMarketing: Boolean = builder.acceptMarketing
    val acceptProfile: Boolean = builder.acceptProfile
    /**
     * A null builder password is stored as an empty string, so this property is never null.
     */
    val password: String = builder.password ?: ""
    val avatar: String = builder.avatar

    /**
     * Country and avatar are not copied, so a rebuilt user has a null country and empty avatar
     * unless withCountry and withAvatar are called again.
     */
    fun newBuilder(): Builder =
        Builder(id, name, surname, email, password, acceptMarketing, acceptProfile)
            .withAddress(address)
            .withSaludation(saludation)
            .withBirthDate(birthDate)
            .withPostalCode(postalCode)
            .withCity(city)
            .withPhone(phone)
            .withPin(pin)
            .withCorporationId(corporationId)

    /**
     * Only id cannot change after creation; surname has no default and must be passed, possibly as
     * null.
     */
    class Builder(
        val id: Long,
        var name: String = "",
        var surname: String?,
        var email: String = "",
        var password: String? = "",
        var acceptMarketing: Boolean = false,
        var acceptProfile: Boolean = false
    ) {

        var saludation: String? = null
        var phone: String? = null
        var birthDate: String? = null
        var address: String? = null
        var city: String? = null
        var postalCode: String? = null
        var country: PrivorioCountry? = null
        var pin: Int = 0
        var corporationId: Long = 0
        var avatar: String = ""

        fun withAddress(address: String?) = apply { this.address = address }
        // Null is stored as an empty string, matching the non-null avatar on the user.
        fun withAvatar(avatar: String?) = apply { this.avatar = avatar ?: "" }
        fun withBirthDate(birthDate: String?) = apply { this.birthDate = birthDate }
        fun withCity(city: String?) = apply { this.city = city }
        fun withCorporationId(corporationId: Long) = apply { this.corporationId = corporationId }
        fun withCountry(country: PrivorioCountry?) = apply { this.country = country }
        fun withName(name: String) = apply { this.name = name }
        fun withPhone(phone: String?) = apply { this.phone = phone }
        fun withPin(pin: Int) = apply { this.pin = pin }
        fun withPostalCode(postalCode: String?) = apply { this.postalCode = postalCode }
        fun withSaludation(saludation: String?) = apply { this.saludation = saludation }
        fun withSurname(surname: String) = apply { this.surname = surname }

        // Values are copied at construction, so changing the Builder afterwards does not alter the
        // returned user.
        fun build() = PrivorioUser(this)
    }
}
