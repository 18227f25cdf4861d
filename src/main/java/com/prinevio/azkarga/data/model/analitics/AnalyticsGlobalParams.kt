/*
 * Immutable holder for analytics parameters; only the four post, interaction, link and outbound
 * fields default to null.
 */
package com.prinevio.azkarga.data.model.analitics

/**
 * userLevel has no default, so callers must always pass it.
 */
data class AnalyticsGlobalParams(
    val clienteCode : String,
    val crmCategory : String?,
    val loginStatus : Boolean,
    val market : Int,
    val userId : String?,
    val userType : Boolean,
    val siteLanguage : String?,
    val postName: String? = null,
    val interactionType: String? = null,
    val linkUrl: String? = null,
    val outbound: Boolean? = null,
    val userLevel : String?,
)
