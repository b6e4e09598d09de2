/*
 * Holds server connection details parsed by Gson and builds a base address from the protocol, host
 * and port.
 */
package com.obletix.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServerInfo(
    @SerializedName("https_port")
    val httpsPort: String?,
    @SerializedName("port")
    val port: String?,
    @SerializedName("rtmp_port")
    val rtmpPort: String?,
    @SerializedName("server_protocol")
    val serverProtocol: String?,
    @SerializedName("time_now")
    val timeNow: String?,
    @SerializedName("timestamp_now")
    val timestampNow: Int?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("url")
    val url: String?
) : Serializable{
    fun getBaseUrl(): String {
        val builder = StringBuilder()
        builder.append(serverProtocol)
        builder.append("://")
        builder.append(url)

        // The port is added only when it is set, is not 80 and is not already in the host. So host
        // with port 8080 gains :8080, while host:8080 stays as it is.
        if (!port.isNullOrBlank() && port != "80" && url != null && !url.contains(":$port")) {
            builder.append(":$port")
        }

        return builder.toString()
    }
}
