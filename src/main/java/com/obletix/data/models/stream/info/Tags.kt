package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null Strings, keyed by their SerializedName annotation names.
 */
data class Tags(
    @SerializedName("handler_name")
    val handlerName: String,
    @SerializedName("language")
    val language: String
)
