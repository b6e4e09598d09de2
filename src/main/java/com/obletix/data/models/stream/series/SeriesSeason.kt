package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName as NameAlias

data class SeriesSeason(
    @NameAlias("air_date")
    val airDate: String,
    @NameAlias("cover")
    val cover: String,
    @NameAlias("cover_big")
    val coverBig: String,
    @NameAlias("episode_count")
    val episodeCount: Int,
    @NameAlias("id")
    val id: Int,
    @NameAlias("name")
    val name: String,
    @NameAlias("overview")
    val overview: String,
    @NameAlias("season_number")
    val seasonNumber: Int,
) {
    /**
     * This builds a season for the case where only a number and an episode count are known. The
     * name is the number as text, for example 2 gives "2", and the other fields are left empty or
     * zero.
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
