/*
 * Request body for creating a customer profile, shaped for Gson: each private field carries a
 * @SerializedName with the exact JSON key it reads from or writes to. The class has no getters,
 * setters or constructor parameters, so its fields are filled and read only by reflection. equals,
 * hashCode and toString all cover the same set of fields, and toString formats each value through
 * indent.
 */
package com.prinevio.clientes.domain.model.asistenteavanzado

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * All state is private and mutable. Nothing in the class sets a field, so an instance built in
 * code keeps its defaults: null for the nullable fields and false for the Boolean flags.
 */
class AsistenteSmartAvanzadoCreateProfileVORequest {

    @SerializedName("AC_TYPE")
    private var acType: String? = null

    /**
     * The Boolean flags are non-null and default to false. If Gson builds the object through its
     * no-arg constructor, a missing key leaves the flag false rather than null, and serializing
     * writes false rather than leaving the key out.
     */
    @SerializedName("AUTONOMOUS")
    private var isAutonomous: Boolean = false

    @SerializedName("BEDROOMS")
    private var bedrooms: Int? = null

    @SerializedName("CLIMACONTROL")
    private var isClimaControl: Boolean = false

    /**
     * Typed as Number, so equals depends on the concrete boxed class. For example, an Int 10 and a
     * Long 10 are not equal, because Integer.equals rejects a Long.
     */
    @SerializedName("CONTRACTED_POWER")
    private var contractedPower: Number? = null

    @SerializedName("COOKING_TYPE")
    private var cookingType: String? = null

    /**
     * Unlike most keys here this one is lowercase. Gson matches names exactly, so the JSON must
     * use this casing.
     */
    @SerializedName("codContrato")
    private var codContrato: String? = null

    @SerializedName("EMAIL")
    private var email: String? = null

    @SerializedName("EVCONTROL")
    private var isEvControl: Boolean = false

    @SerializedName("EV_JWT")
    private var evJwt: String? = null

    @SerializedName("EV_SERIAL")
    private var evSerial: Int? = null

    /**
     * A mixed-case key. toString labels it evKey, not with this JSON name.
     */
    @SerializedName("EV_key")
    private var evKey: String? = null

    @SerializedName("EV_qty")
    private var evQty: Int? = null

    @SerializedName("FIRST_NAME")
    private var firstName: String? = null

    @SerializedName("FIRST_SURNAME")
    private var firstSurname: String? = null

    @SerializedName("FULLCHARGETIME_HOUR")
    private var fullChargeTimeHour: Int? = null

    @SerializedName("FULLCHARGETIME_MINUTES")
    private var fullChargeTimeMinutes: Int? = null

    @SerializedName("HEATING_TYPE")
    private var heatingType: String? = null

    @SerializedName("HOT_WATER_TYPE")
    private var hotWaterType: String? = null

    @SerializedName("HOUSE_SIZE")
    private var houseSize: Int? = null

    @SerializedName("HOUSE_TYPE")
    private var houseType: String? = null

    @SerializedName("MIRUBEE_BUILDING_ID")
    private var mirubeeBuildingId: Int? = null

    @SerializedName("MIRUBEE_METER_ID")
    private var mirubeeMeterId: Int? = null

    @SerializedName("PEOPLE")
    private var people: Int? = null

    /**
     * Stored as a Number, so a leading zero in the digits cannot be kept, and equality follows the
     * same boxed-class rule as contractedPower.
     */
    @SerializedName("PHONE_NUMBER")
    private var phoneNumber: Number? = null

    @SerializedName("PREFTEMPHIGH")
    private var prefTempHigh: Int? = null

    @SerializedName("PREFTEMPLOW")
    private var prefTempLow: Int? = null

    /**
     * Like Plug_key, EV_qty and WH_Control_optn, this key mixes cases, and toString prints a
     * different label for it.
     */
    @SerializedName("Plug_device_id")
    private var plugDeviceId: String? = null

    @SerializedName("Plug_key")
    private var plugKey: String? = null

    @SerializedName("SECOND_SURNAME")
    private var secondSurname: String? = null

    @SerializedName("SENSIKEY")
    private var sensiKey: String? = null

    @SerializedName("SOLAR_INSTALLATION")
    private var solarInstallation: Number? = null

    @SerializedName("SOLAR_PANELS")
    private var isSolarPanels: Boolean = false

    @SerializedName("VACATION_MODE")
    private var isVacationMode: Boolean = false

    @SerializedName("WH_Control_optn")
    private var isWhControlOptn: Boolean = false

    @SerializedName("ZIPCODE")
    private var zipCode: Int? = null

    @SerializedName("tpcode")
    private var tpcode: String? = null

    @SerializedName("tpuser")
    private var tpuser: String? = null

    /**
     * Returns the text "null" for null. Otherwise it indents every line after the first by four
     * spaces so multi-line values line up inside the toString block. For example, "a\nb" becomes
     * "a\n    b".
     */
    fun indent(o: Any?): String {
        return if (o != null) {
            o.toString().replace("\n", "\n    ")
        } else "null"
    }

    /**
     * Two instances are equal only when they are the same runtime class and every field matches. A
     * subclass instance is never equal to a base instance.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        // This cast cannot fail, because the class check above already matched.
        val other = o as AsistenteSmartAvanzadoCreateProfileVORequest
        // Kotlin's == on nullable values is null-safe, so two null fields count as equal. Adding a
        // field means adding it here, in hashCode and in toString to keep the three consistent.
        return codContrato == other.codContrato &&
                acType == other.acType &&
                isAutonomous == other.isAutonomous &&
                bedrooms == other.bedrooms &&
                isClimaControl == other.isClimaControl &&
                contractedPower == other.contractedPower &&
                cookingType == other.cookingType &&
                email == other.email &&
                isEvControl == other.isEvControl &&
                evJwt == other.evJwt &&
                evSerial == other.evSerial &&
                evKey == other.evKey &&
                evQty == other.evQty &&
                firstName == other.firstName &&
                firstSurname == other.firstSurname &&
                secondSurname == other.secondSurname &&
                fullChargeTimeHour == other.fullChargeTimeHour &&
                fullChargeTimeMinutes == other.fullChargeTimeMinutes &&
                heatingType == other.heatingType &&
                hotWaterType == other.hotWaterType &&
                houseSize == other.houseSize &&
                houseType == other.houseType &&
                mirubeeBuildingId == other.mirubeeBuildingId &&
                mirubeeMeterId == other.mirubeeMeterId &&
                people == other.people &&
                phoneNumber == other.phoneNumber &&
                prefTempHigh == other.prefTempHigh &&
                prefTempLow == other.prefTempLow &&
                plugDeviceId == other.plugDeviceId &&
                plugKey == other.plugKey &&
                sensiKey == other.sensiKey &&
                solarInstallation == other.solarInstallation &&
                isSolarPanels == other.isSolarPanels &&
                isVacationMode == other.isVacationMode &&
                isWhControlOptn == other.isWhControlOptn &&
                zipCode == other.zipCode &&
                tpcode == other.tpcode &&
                tpuser == other.tpuser
    }

    /**
     * Hashes the same fields as equals, so equal objects get equal hashes. Objects.hash treats a
     * null field as 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(codContrato, acType, isAutonomous, bedrooms, isClimaControl, contractedPower, cookingType, email, isEvControl, evJwt, evSerial, evKey, evQty, firstName, firstSurname, secondSurname, fullChargeTimeHour, fullChargeTimeMinutes, heatingType, hotWaterType, houseSize, houseType, mirubeeBuildingId, mirubeeMeterId, people, phoneNumber, prefTempHigh, prefTempLow, plugDeviceId, plugKey, sensiKey,solarInstallation,isSolarPanels,isVacationMode,isWhControlOptn, zipCode, tpcode, tpuser)
    }

    /**
     * Most labels are the JSON keys, but codContrato, evKey, evQty, plugDeviceId, plugKey and
     * whControlOptn use other names. The field order here differs from the declaration order.
     */
    override fun toString(): String {
        return "class AsistenteSmartAvanzadoCreateProfileVORequest {\n" +
                "    codContrato: " + indent(codContrato) + "\n" +
                "    AC_TYPE: " + indent(acType) + "\n" +
                "    AUTONOMOUS: " + indent(isAutonomous) + "\n" +
                "    BEDROOMS: " + indent(bedrooms) + "\n" +
                "    CLIMACONTROL: " + indent(isClimaControl) + "\n" +
                "    CONTRACTED_POWER: " + indent(contractedPower) + "\n" +
                "    COOKING_TYPE: " + indent(cookingType) + "\n" +
                "    EMAIL: " + indent(email) + "\n" +
                "    EVCONTROL: " + indent(isEvControl) + "\n" +
                "    EV_JWT: " + indent(evJwt) + "\n" +
                "    EV_SERIAL: " + indent(evSerial) + "\n" +
                "    evKey: " + indent(evKey) + "\n" +
                "    evQty: " + indent(evQty) + "\n" +
                "    FIRST_NAME: " + indent(firstName) + "\n" +
                "    FIRST_SURNAME: " + indent(firstSurname) + "\n" +
                "    SECOND_SURNAME: " + indent(secondSurname) + "\n" +
                "    FULLCHARGETIME_HOUR: " + indent(fullChargeTimeHour) + "\n" +
                "    FULLCHARGETIME_MINUTES: " + indent(fullChargeTimeMinutes) + "\n" +
                "    HEATING_TYPE: " + indent(heatingType) + "\n" +
                "    HOT_WATER_TYPE: " + indent(hotWaterType) + "\n" +
                "    HOUSE_SIZE: " + indent(houseSize) + "\n" +
                "    HOUSE_TYPE: " + indent(houseType) + "\n" +
                "    MIRUBEE_BUILDING_ID: " + indent(mirubeeBuildingId) + "\n" +
                "    MIRUBEE_METER_ID: " + indent(mirubeeMeterId) + "\n" +
                "    PEOPLE: " + indent(people) + "\n" +
                "    PHONE_NUMBER: " + indent(phoneNumber) + "\n" +
                "    PREFTEMPHIGH: " + indent(prefTempHigh) + "\n" +
                "    PREFTEMPLOW: " + indent(prefTempLow) + "\n" +
                "    plugDeviceId: " + indent(plugDeviceId) + "\n" +
                "    plugKey: " + indent(plugKey) + "\n" +
                "    SENSIKEY: " + indent(sensiKey) + "\n" +
                "    SOLAR_INSTALLATION: " + indent(solarInstallation) + "\n" +
                "    SOLAR_PANELS: " + indent(isSolarPanels) + "\n" +
                "    VACATION_MODE: " + indent(isVacationMode) + "\n" +
                "    whControlOptn: " + indent(isWhControlOptn) + "\n" +
                "    ZIPCODE: " + indent(zipCode) + "\n" +
                "    tpcode: " + indent(tpcode) + "\n" +
                "    tpuser: " + indent(tpuser) + "\n" +
                "}"
    }
}
