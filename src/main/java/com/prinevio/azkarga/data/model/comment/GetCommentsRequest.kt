/*
 * Holds a nullable list of cupr ids that stays null until assigned.
 */
package com.prinevio.azkarga.data.model.comment

class GetCommentsRequest(
) {
    var cuprId: List<Long>? = null
}
