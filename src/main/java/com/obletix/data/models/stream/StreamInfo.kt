package com.obletix.data.models.stream

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "info" object of the provider's get_vod_info and get_series_info replies.
 */
data class StreamInfo(
    @SerializedName(value = "cover", alternate = ["movie_image", "cover_big"])
    val cover: String?,
    @SerializedName("plot")
    val plot: String?,
    @SerializedName("cast")
    val cast: String?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName(value = "releasedate", alternate = ["releaseDate", "release_date"])
    val releaseDate: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("rating_5based")
    val rating5Based: Double?,
    @SerializedName("youtube_trailer")
    val youtubeTrailer: String?
) : Serializable
