/*
 * Holds one mutable history entry in which every field is nullable and defaults to null, except
 * isSelected, which starts false. The only behaviour is showDate, which formats happenedOn through
 * a Date extension kept in the companion object.
 */
package com.prinevio.azkarga.domain.model

import com.prinevio.azkarga.data.model.movements.MiPrinevioMovement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * As a data class, equals and hashCode cover every constructor property, including isSelected.
 * Changing a var changes equality for copies already stored in sets or maps.
 */
data class HistoryItem (
    var idCupr:            Long?                 = null,
    var type:              Int?                  = null,
    var happenedOn:        Date?                 = null,
    var groupMarker:       String?               = null,
    var numTotalPages:     Int?                  = null,
    var chargingId:        Long?                 = null,
    var kWhConsumed:       Double?               = null,
    var sesionId:          String?               = null,
    var invoiceId:         String?               = null,
    var ticketId:          String?               = null,
    var movementId:        Int?                  = null,
    var contract:          String?               = null,
    var finalPrice:        Double?               = null,
    var finalMovementsPrice:   Double?           = null,
    var remainingBalance:  Double?               = null,
    var payStatus:         String?               = null,
    var paymentMethod:     String?               = null,
    var company:           String?               = null,
    var planName:          String?               = null,
    var miPrinevioMovement: MiPrinevioMovement? = null,
    var isSelected: Boolean = false

) {

    fun showDate(): String? {

        // Kotlin cannot smart-cast a mutable var property after a null check, so the next line
        // needs !!. A null happenedOn returns null instead.
        return if (happenedOn != null)
            happenedOn!!.showDate()
        else
            null

    }

    companion object {

        /**
         * Builds a new formatter on each call, using the default locale and time zone. HH is the
         * 24-hour clock, so 2:05:09 pm prints as 14:05:09 after the day/month/year part.
         */
        fun Date.showDate(): String {

            val printFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            return printFormat.format(this)

        }
    }

}
