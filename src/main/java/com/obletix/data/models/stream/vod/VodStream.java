/*
 * Movie entry in a playlist, built by the constructor or parsed by Gson through the keys
 * stream_id, container_extension, direct_source and is_adult. Beyond holding data, it builds a
 * playable address in getStreamUri. That method joins the server base URL, the account name and
 * password, the id and the file extension into one path. The id, playlist id and watched flag can
 * change after creation, and the other fields are final.
 */
package com.obletix.data.models.stream.vod;

import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;
import com.obletix.data.models.stream.Stream;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VodStream extends Stream {
    @SerializedName("container_extension")
    private final String containerExtension;
    @SerializedName("direct_source")
    private final String directSource;
    @SerializedName("stream_id")
    private long id;
    @SerializedName("is_adult")
    private final boolean isAdult;
    private int playlistId;
    /**
     * The constructor doesn't set this, so it stays false until setWatched(true) is called.
     */
    private boolean isWatched;

    public VodStream(long id, String name, String streamType, String categoryId, String streamIcon, int playlistId, boolean isAdult, String containerExtension, String directSource) {
        super(name, streamType, categoryId, streamIcon);
        // Only directSource is checked here, so a null for it throws at once, while a null name,
        // icon or extension is accepted.
        Intrinsics.checkNotNullParameter(directSource, "directSource");
        this.id = id;
        this.playlistId = playlistId;
        this.isAdult = isAdult;
        this.containerExtension = containerExtension;
        this.directSource = directSource;
    }

    public final String getContainerExtension() {
        return this.containerExtension;
    }

    public final String getDirectSource() {
        return this.directSource;
    }

    
    @Override
    public long getId() {
        return this.id;
    }

    
    @Override
    public int getPlaylistId() {
        return this.playlistId;
    }

    
    @Override
    public String getStreamUri(UserAuth userAuth, String format) {
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");
        ServerInfo serverInfo = userAuth.getServerInfo();
        // Server info and user info must both be present; if either is missing, this throws before
        // any text is built.
        Intrinsics.checkNotNull(serverInfo);
        String baseUrl = serverInfo.getBaseUrl();
        StringBuilder builder = new StringBuilder(baseUrl).append("/movie/");
        UserInfo userInfo = userAuth.getUserInfo();
        Intrinsics.checkNotNull(userInfo);
        StringBuilder pathBuilder = builder.append(userInfo.username).append("/").append(userAuth.getUserInfo().password).append("/");
        // For base B, user u, password p, id 42 and extension mp4, the result is
        // B/movie/u/p/42.mp4; through getId, an id changed by setId is used.
        pathBuilder.append(getId()).append(".").append(this.containerExtension);
        String uri = pathBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        return uri;
    }

    
    @Override
    public String getType() {
        return "vod";
    }

    public final boolean isAdult() {
        return this.isAdult;
    }

    public final boolean isWatched() {
        return this.isWatched;
    }

    
    @Override
    public void setId(long id) {
        this.id = id;
    }

    
    @Override
    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public final void setWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }
}
