/*
 * Describes one season as Gson reads it, with a second constructor that builds a plain season from
 * just a number and an episode count.
 */
package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName

data class SeriesSeason(
    @SerializedName("air_date")
    val airDate: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("cover_big")
    val coverBig: String,
    @SerializedName("episode_count")
    val episodeCount: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("overview")
    val overview: String,
    @SerializedName("season_number")
    val seasonNumber: Int,
) {
    /**
     * SeriesData.getSeasons uses this when no seasons were sent: text fields are blank, id is 0
     * and the name is the number, e.g. season 3 is named "3".
     */
    constructor(seasonNumber: Int, episodeCount: Int) : this(
        airDate = "",
        cover = "",
        coverBig = "",
        episodeCount = episodeCount,
        id = 0,
        name = seasonNumber.toString(),
        overview = "",
        seasonNumber = seasonNumber,
    )
}
