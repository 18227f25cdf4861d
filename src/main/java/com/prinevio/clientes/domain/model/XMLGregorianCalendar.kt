/*
 * Defines a plain Gson-bound class of nullable date-time parts, including a BigDecimal fractional
 * second and an Int timezone. It shares only its simple name with
 * javax.xml.datatype.XMLGregorianCalendar. No field is derived from another, so millisecond and
 * fractionalSecond are stored and compared independently. equals, hashCode and toString each cover
 * all eight fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Objects

/**
 * Because equals requires this exact class, an instance never equals a
 * javax.xml.datatype.XMLGregorianCalendar, even one holding the same values.
 */
class XMLGregorianCalendar {

    @SerializedName("day")
    private var day: Int? = null

    @SerializedName("fractionalSecond")
    private var fractionalSecond: BigDecimal? = null

    @SerializedName("hour")
    private var hour: Int? = null

    @SerializedName("millisecond")
    private var millisecond: Int? = null

    @SerializedName("minute")
    private var minute: Int? = null

    @SerializedName("month")
    private var month: Int? = null

    @SerializedName("second")
    private var second: Int? = null

    /**
     * Stored as the Int received, with no unit conversion or range check.
     */
    @SerializedName("timezone")
    private var timezone: Int? = null



    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }
        if (o == null || XMLGregorianCalendar::class.java != o.javaClass) {
            return false
        }
        val xmlCalendar = o as XMLGregorianCalendar


        // fractionalSecond uses BigDecimal.equals, which also compares scale, so 0.5 and 0.50 are
        // unequal here. BigDecimal.hashCode follows the same rule, which keeps hashCode consistent
        // with this method.
        return this.day == xmlCalendar.day &&
                this.fractionalSecond == xmlCalendar.fractionalSecond &&
                this.hour == xmlCalendar.hour &&
                this.millisecond == xmlCalendar.millisecond &&
                this.minute == xmlCalendar.minute &&
                this.month == xmlCalendar.month &&
                this.second == xmlCalendar.second &&
                this.timezone == xmlCalendar.timezone


    }

    /**
     * Hashes the eight fields in declaration order, with null parts counting as 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(
                day,
                fractionalSecond,
                hour,
                millisecond,
                minute,
                month,
                second,
                timezone
        )
    }

    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class XMLGregorianCalendar {\n")

        sb.append("    day: ").append(toIndentedString(day)).append("\n")
        sb.append("    fractionalSecond: ")
            .append(toIndentedString(fractionalSecond)).append("\n")
        sb.append("    hour: ").append(toIndentedString(hour)).append("\n")
        sb.append("    millisecond: ").append(toIndentedString(millisecond)).append("\n")
        sb.append("    minute: ").append(toIndentedString(minute)).append("\n")
        sb.append("    month: ").append(toIndentedString(month)).append("\n")
        sb.append("    second: ").append(toIndentedString(second)).append("\n")
        sb.append("    timezone: ").append(toIndentedString(timezone)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
