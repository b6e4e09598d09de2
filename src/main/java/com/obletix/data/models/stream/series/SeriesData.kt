/*
 * Holds a series' seasons, info and per-season episode lists as Gson reads them; getSeasons
 * returns the sent seasons or builds them from the episodes map.
 */
package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName

import com.obletix.data.models.stream.StreamInfo

data class SeriesData(
    @SerializedName("seasons")
    @JvmField
    var seasons: List<SeriesSeason>? = emptyList(),
    @SerializedName("info")
    var info: StreamInfo? = null,
    @SerializedName("episodes")
    var episodes: Map<String, List<SeriesEpisode>> = mapOf(),
) {
    // Falls back to one season per episodes entry when no seasons were sent
    fun getSeasons(): List<SeriesSeason> {
        if (!seasons.isNullOrEmpty()) return seasons!!
        // Each key must parse as an Int, or NumberFormatException is thrown; e.g. key "2" with 10
        // episodes gives season 2 with count 10.
        return episodes.map {
            SeriesSeason(
                seasonNumber = it.key.toInt(),
                episodeCount = it.value.size
            )
        }
    }
}
