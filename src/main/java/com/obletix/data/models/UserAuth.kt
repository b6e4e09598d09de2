/*
 * Wraps the server and user details from a Gson-parsed login response and answers account status
 * checks from the user part.
 */
package com.obletix.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserAuth(
    @SerializedName("server_info")
    val serverInfo: ServerInfo?,
    @SerializedName("user_info")
    val userInfo: UserInfo?
) : Serializable{
    fun isAccountActive(): Boolean {
        return userInfo?.status.equals("active", ignoreCase = true)
    }

    fun isTrial(): Boolean {
        return userInfo?.isTrial.equals("trial")
    }

    /**
     * A missing expiry counts as expired; otherwise the account expires once the current time
     * passes expDateMillis.
     */
    fun isAccountExpired(): Boolean {
        val expDateMillis = userInfo?.expDateMillis
        return if (expDateMillis != null) {
            System.currentTimeMillis() > expDateMillis.toLong()
        } else {
            true
        }
    }
}
