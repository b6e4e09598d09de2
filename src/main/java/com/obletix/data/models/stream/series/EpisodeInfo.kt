package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName as NameAlias

import java.io.Serializable

/**
 * durationSecs holds the length in seconds, alongside the duration text.
 */
data class EpisodeInfo(
    @NameAlias("bitrate")
    val bitrate: Int,
    @NameAlias("duration")
    val duration: String,
    @NameAlias("duration_secs")
    val durationSecs: Int,
) : Serializable
