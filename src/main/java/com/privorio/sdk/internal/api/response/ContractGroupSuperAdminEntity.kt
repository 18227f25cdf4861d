/*
 * Holds a super admin's id, name, surname and email, which Gson reads from JSON keys of the same
 * names.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class ContractGroupSuperAdminEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("email")
    val email: String
)
