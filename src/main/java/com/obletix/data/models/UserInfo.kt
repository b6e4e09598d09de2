package com.obletix.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "user_info" part of the provider's login reply. username and password are not constructor
 * arguments: the database code sets them after building the object.
 */
data class UserInfo(
    @SerializedName("active_cons")
    val activeConnectionsCount: String?,
    @SerializedName("allowed_output_formats")
    val allowedOutputFormats: List<String>?,
    @SerializedName("auth")
    val auth: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    // Epoch seconds as text
    @SerializedName("exp_date")
    @JvmField val expDate: String?,
    @SerializedName("is_trial")
    val isTrial: String?,
    @SerializedName("max_connections")
    val maxConnections: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) : Serializable {
    /**
     * A var outside the constructor, so the database code can fill it in after the object is
     * built.
     */
    @SerializedName("username")
    @JvmField var username: String? = null

    @SerializedName("password")
    @JvmField var password: String? = null

    /** The expiry in milliseconds, or null when the provider sent none. */
    val expDateMillis: Long?
        get() = expDate?.trim()?.toLongOrNull()?.times(1000)

    /**
     * The stream extension to use: the preferred format when the account allows it, else the first
     * allowed one, else the preferred one.
     */
    fun getPrimaryAllowedFormat(preferred: String?): String? {
        val formats = allowedOutputFormats
        // With no allowed list, or an empty one, preferred is kept as is, even when null. Example:
        // allowed [ts, m3u8] with preferred m3u8 gives m3u8; preferred mp4 gives ts.
        if (formats.isNullOrEmpty() || preferred in formats) return preferred
        // formats is non-empty here, so first() cannot throw.
        return formats.first()
    }
}
