package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null Strings, keyed by their b_2 annotation names.
 */
data class Tags(
    @b_2("handler_name")
    val handlerName: String,
    @b_2("language")
    val language: String
)
