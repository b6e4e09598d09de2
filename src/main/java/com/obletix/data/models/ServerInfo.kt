package com.obletix.data.models

import com.google.gson.annotations.SerializedName as NameAlias

import java.io.Serializable

data class ServerInfo(
    @NameAlias("https_port")
    val httpsPort: String?,
    @NameAlias("port")
    val port: String?,
    @NameAlias("rtmp_port")
    val rtmpPort: String?,
    @NameAlias("server_protocol")
    val serverProtocol: String?,
    @NameAlias("time_now")
    val timeNow: String?,
    @NameAlias("timestamp_now")
    val timestampNow: Int?,
    @NameAlias("timezone")
    val timezone: String?,
    @NameAlias("url")
    val url: String?
) : Serializable{
    /**
     * A null protocol or url is appended as the text "null", so both fields must be set for a
     * usable URL.
     */
    fun getBaseUrl(): String {
        val builder = StringBuilder()
        builder.append(serverProtocol)
        builder.append("://")
        builder.append(url)

        if (!port.isNullOrBlank() && port != "80" && url != null && !url.contains(":$port")) {
            builder.append(":$port")
        }

        return builder.toString()
    }
}
