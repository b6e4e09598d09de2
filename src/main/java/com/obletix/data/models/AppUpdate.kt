package com.obletix.data.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class AppUpdate(
    @b_2("version_code")
    val code: Int,
    @b_2("version_name")
    val name: String,
    @b_2("importance")
    private val importance: Importance
) : Serializable {
    /**
     * Any value other than OPTIONAL or MANDATORY is neither optional nor mandatory.
     */
    enum class Importance {
        OPTIONAL, MANDATORY
    }

    /**
     * Exposed as flags so callers never read the private importance directly.
     */
    fun isOptional(): Boolean =
        importance == Importance.OPTIONAL

    fun isMandatory(): Boolean =
        importance == Importance.MANDATORY
}
