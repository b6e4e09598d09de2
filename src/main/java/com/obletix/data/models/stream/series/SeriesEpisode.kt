package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName as NameAlias

import com.obletix.data.models.UserAuth

data class SeriesEpisode(
    @NameAlias("added")
    val added: String,
    @NameAlias("container_extension")
    val containerExtension: String,
    @NameAlias("custom_sid")
    val customSId: String,
    @NameAlias("direct_source")
    val directSource: String,
    @NameAlias("episode_num")
    val episodeNum: Int,
    @NameAlias("id")
    val id: String,
    @NameAlias("info")
    val info: EpisodeInfo,
    @NameAlias("season")
    val season: Int,
    @NameAlias("title")
    val title: String,
    var cover: String?,
) : java.io.Serializable {

    /**
     * Both serverInfo and userInfo must be non-null, or this throws.
     */
    fun getStreamUri(userAuth: UserAuth): String {
        //Example - http://<host>:<port>/series/<username>/<password>/<stream_id>.<container_extension>
           return "${userAuth.serverInfo!!.getBaseUrl()}/series/${userAuth.userInfo!!.username}/${userAuth.userInfo!!.password}/$id.$containerExtension"
    }

}
