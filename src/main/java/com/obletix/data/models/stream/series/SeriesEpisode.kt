/*
 * Describes one episode as Gson reads it and builds its playback URL from the user's server and
 * login. cover has no SerializedName, so Gson fills it from a "cover" key.
 */
package com.obletix.data.models.stream.series

import com.google.gson.annotations.SerializedName

import com.obletix.data.models.UserAuth

data class SeriesEpisode(
    @SerializedName("added")
    val added: String,
    @SerializedName("container_extension")
    val containerExtension: String,
    @SerializedName("custom_sid")
    val customSId: String,
    @SerializedName("direct_source")
    val directSource: String,
    @SerializedName("episode_num")
    val episodeNum: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("info")
    val info: EpisodeInfo,
    @SerializedName("season")
    val season: Int,
    @SerializedName("title")
    val title: String,
    var cover: String?,
) : java.io.Serializable {

    /**
     * Throws NullPointerException if serverInfo or userInfo is null; e.g. id "42" with extension
     * "mkv" gives <base>/series/<username>/<password>/42.mkv.
     */
    fun getStreamUri(userAuth: UserAuth): String {
        //Example - http://<host>:<port>/series/<username>/<password>/<stream_id>.<container_extension>
           return "${userAuth.serverInfo!!.getBaseUrl()}/series/${userAuth.userInfo!!.username}/${userAuth.userInfo!!.password}/$id.$containerExtension"
    }

}
