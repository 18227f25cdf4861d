/*
 * Help payload holding category and FAQ lists; JSON key faqs fills the singular faq property.
 */
package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class FaqsHelpR(
    @SerializedName("categories")
    val categories: ArrayList<CategoryHelpR>,
    @SerializedName("faqs")
    val faq: ArrayList<FaqHelpR>
):Serializable
