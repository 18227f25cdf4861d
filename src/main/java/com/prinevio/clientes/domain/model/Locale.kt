/*
 * Carries a locale description as fourteen nullable strings and string lists that Gson maps to and
 * from the JSON keys named in each @SerializedName. Every field is private and has no accessor, so
 * values get in and out only through reflection, as Gson does, and a new instance has every field
 * null. equals, hashCode and toString each walk the same fourteen fields in declaration order, so
 * a field added later has to be added to all three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class Locale {
    @SerializedName("language")
    private var language: String? = null

    @SerializedName("script")
    private var script: String? = null

    @SerializedName("country")
    private var country: String? = null

    @SerializedName("variant")
    private var variant: String? = null

    /**
     * The three list fields are compared with List equality: the same elements in the same order.
     * A null list and an empty list are not equal.
     */
    @SerializedName("extensionKeys")
    private var extensionKeys: List<String>? = null

    @SerializedName("unicodeLocaleAttributes")
    private var unicodeLocaleAttributes: List<String>? = null

    @SerializedName("unicodeLocaleKeys")
    private var unicodeLocaleKeys: List<String>? = null

    @SerializedName("iso3Language")
    private var iso3Language: String? = null

    @SerializedName("iso3Country")
    private var iso3Country: String? = null

    @SerializedName("displayLanguage")
    private var displayLanguage: String? = null

    @SerializedName("displayScript")
    private var displayScript: String? = null

    @SerializedName("displayCountry")
    private var displayCountry: String? = null

    @SerializedName("displayVariant")
    private var displayVariant: String? = null

    @SerializedName("displayName")
    private var displayName: String? = null

    /**
     * Every line after the first is shifted right by four spaces, so a nested value whose toString
     * spans lines stays under its label. For example "[a,\nb]" becomes "[a,\n    b]". Null yields
     * the text "null".
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The runtime class must match exactly, so an object of any other type is unequal even if
        // its fields hold the same values.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val locale = other as Locale
        return language == locale.language && script == locale.script && country == locale.country && variant == locale.variant && extensionKeys == locale.extensionKeys && unicodeLocaleAttributes == locale.unicodeLocaleAttributes && unicodeLocaleKeys == locale.unicodeLocaleKeys && iso3Language == locale.iso3Language && iso3Country == locale.iso3Country && displayLanguage == locale.displayLanguage && displayScript == locale.displayScript && displayCountry == locale.displayCountry && displayVariant == locale.displayVariant && displayName == locale.displayName
    }

    override fun hashCode(): Int {
        // Objects.hash starts at 1 and folds in each field as 31*h + fieldHash, with null counting
        // as 0. Equal instances therefore hash alike, and an all-null instance hashes to 31 to the
        // fourteenth power, wrapped to Int.
        return Objects.hash(language, script, country, variant, extensionKeys, unicodeLocaleAttributes, unicodeLocaleKeys, iso3Language, iso3Country, displayLanguage, displayScript, displayCountry, displayVariant, displayName)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class Locale {\n")
        sb.append("    language: ").append(toIndentedString(language)).append("\n")
        sb.append("    script: ").append(toIndentedString(script)).append("\n")
        sb.append("    country: ").append(toIndentedString(country)).append("\n")
        sb.append("    variant: ").append(toIndentedString(variant)).append("\n")
        sb.append("    extensionKeys: ").append(toIndentedString(extensionKeys))
            .append("\n")
        sb.append("    unicodeLocaleAttributes: ").append(toIndentedString(unicodeLocaleAttributes))
            .append("\n")
        sb.append("    unicodeLocaleKeys: ").append(toIndentedString(unicodeLocaleKeys)).append("\n")
        sb.append("    iso3Language: ").append(toIndentedString(iso3Language)).append("\n")
        sb.append("    iso3Country: ").append(toIndentedString(iso3Country)).append("\n")
        sb.append("    displayLanguage: ").append(toIndentedString(displayLanguage)).append("\n")
        sb.append("    displayScript: ").append(toIndentedString(displayScript)).append("\n")
        sb.append("    displayCountry: ").append(toIndentedString(displayCountry)).append("\n")
        sb.append("    displayVariant: ").append(toIndentedString(displayVariant)).append("\n")
        sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
