/*
 * Technical details of one episode, read from JSON by Gson; Serializable so it can be stored
 * inside a SeriesEpisode.
 */
package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EpisodeInfo(
    @SerializedName("bitrate")
    val bitrate: Int,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("duration_secs")
    val durationSecs: Int,
) : Serializable
