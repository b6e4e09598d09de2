/*
 * Describes an available app update as Gson reads it, with version code and name; callers query
 * its private importance only through isOptional and isMandatory.
 */
package com.obletix.data.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AppUpdate(
    @SerializedName("version_code")
    val code: Int,
    @SerializedName("version_name")
    val name: String,
    @SerializedName("importance")
    private val importance: Importance
) : Serializable {
    enum class Importance {
        OPTIONAL, MANDATORY
    }

    fun isOptional(): Boolean =
        importance == Importance.OPTIONAL

    fun isMandatory(): Boolean =
        importance == Importance.MANDATORY
}
