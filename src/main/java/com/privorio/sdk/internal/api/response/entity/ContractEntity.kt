/*
 * Models one contract from JSON: id, signed flag, group, super admin, user, and nested per-charger
 * rate lists.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.ContractGroupSuperAdminEntity

/**
 * The chargers list is nullable and may be absent from the response.
 */
internal data class ContractEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("group") val group: ContractGroupEntity,
    @SerializedName("signed") val signed: Boolean,
    @SerializedName("superAdmin") val superAdmin: ContractGroupSuperAdminEntity,
    @SerializedName("user") val user: ContractGroupUserEntity,
    @SerializedName("chargers") val chargers: List<ContractGroupChargerRatesEntity>? = null
)
