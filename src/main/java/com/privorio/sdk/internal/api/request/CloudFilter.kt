package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

/**
 * Filter specification for cloud API queries.
 */
internal data class CloudFilter(
    @SerializedName("field")
    val field: String,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("value")
    val value: Any?
) {
    /**
     * These constants duplicate the SerializedName keys; renaming one does not update the other.
     */
    companion object {
        private const val FIELD = "field"
        private const val OPERATOR = "operator"
        private const val VALUE = "value"
    }

    /**
     * Field names a filter may target; the server receives these strings verbatim.
     */
    object FieldName {
        /**
         * Filter by charger id
         */
        const val CHARGER_ID = "charger_id"
        /**
         * Filter by start date
         */
        const val START_DATE = "start_date"
        /**
         * Filter by end date
         */
        const val END_DATE = "end_date"
        /**
         * Filter by order id
         */
        const val ORDER_ID = "order_id"
    }

    /**
     * Comparison operator codes sent as the filter's "operator" value, e.g. "gte" for start_date.
     */
    object Operator {
        /** Filter value must be greater than the specified value */
        const val GREATER_THAN = "gt"
        /** Filter value must be greater than or equal to the specified value */
        const val GREATER_OR_EQUAL_THAN = "gte"
        /** Filter value must be equal to the specified value */
        const val EQUAL = "eq"
        /** Filter value must be lower than or equal to the specified value */
        const val LOWER_OR_EQUAL_THAN = "lte"
        /** Filter value must be lower than the specified value */
        const val LOWER_THAN = "lt"
    }
}
