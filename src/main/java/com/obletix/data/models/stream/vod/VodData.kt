/*
 * Gson model for a VOD response, wrapping an optional stream info object.
 */
package com.obletix.data.models.stream.vod

import com.obletix.data.models.stream.StreamInfo
import com.google.gson.annotations.SerializedName

data class VodData(
    @SerializedName("info")
    var info: StreamInfo?,
)
