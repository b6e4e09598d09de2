/*
 * A live channel stream with its own stream_id, playlist id, channel number, EPG channel id,
 * direct source and an optional video size mode. Both URL builders follow one pattern: base URL,
 * "/live/", username, password, then the stream id. They differ only in the extension: forceTsUri
 * always ends in .ts, while getStreamUri asks the user info for the allowed format that matches
 * the requested output format. Both throw when the auth data has no server info or no base URL.
 */
package com.obletix.data.models.stream.live;

import com.obletix.data.models.ServerInfo;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.UserInfo;
import com.obletix.data.models.stream.Stream;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStream extends Stream {

    /**
     * Mapped from stream_id; equals, hashCode and getCacheId in Stream all use this value.
     */
    @SerializedName("stream_id")
    private long id;
    /**
     * Not in the JSON mapping; it is set by the constructor or by Stream.gsonPostProcess from the
     * shared default.
     */
    private int playlistId;
    /**
     * Nullable; the default-argument constructor passes null here when its mask bit is set.
     */
    private Integer videoSizeMode;

    @SerializedName("num")
    private final int num;

    @SerializedName("epg_channel_id")
    private final String epgChannelId;

    @SerializedName("direct_source")
    private final String directSource;

    // Default-argument constructor: bit 0x40 of the mask means videoSizeMode falls back to null.
    public LiveStream(long id, String name, String added, String catId, String icon, int playlistId, Integer videoSizeMode, int num, String epgChannelId, String directSource, int mask, DefaultConstructorMarker marker) {
        this(id, name, added, catId, icon, playlistId, (mask & 64) != 0 ? null : videoSizeMode, num, epgChannelId, directSource);
    }

    public final String forceTsUri(UserAuth userAuth) {
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");
        ServerInfo serverInfo = userAuth.getServerInfo();
        String baseUrl = serverInfo != null ? serverInfo.getBaseUrl() : null;
        // Throws if either the server info or its base URL is missing, before any text is built.
        Intrinsics.checkNotNull(baseUrl);
        StringBuilder x = new StringBuilder(baseUrl).append("/live/");
        UserInfo userInfo = userAuth.getUserInfo();
        x.append(userInfo != null ? userInfo.username : null).append("/");
        UserInfo userInfo2 = userAuth.getUserInfo();
        x.append(userInfo2 != null ? userInfo2.password : null).append("/");
        x.append(getId());
        // Example: base URL B, user u, password p and id 42 give B/live/u/p/42.ts.
        x.append(".ts");
        String sb = x.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    public final String getDirectSource() {
        return this.directSource;
    }

    public final String getEpgChannelId() {
        return this.epgChannelId;
    }

    @Override // com.obletix.data.models.stream.Stream
    public long getId() {
        return this.id;
    }

    public final int getNum() {
        return this.num;
    }

    @Override // com.obletix.data.models.stream.Stream
    public int getPlaylistId() {
        return this.playlistId;
    }

    @Override // com.obletix.data.models.stream.Stream
    public String getStreamUri(UserAuth userAuth, String outputFormat) {
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");
        ServerInfo serverInfo = userAuth.getServerInfo();
        String baseUrl = serverInfo != null ? serverInfo.getBaseUrl() : null;
        Intrinsics.checkNotNull(baseUrl);
        StringBuilder x = new StringBuilder(baseUrl).append("/live/");
        UserInfo userInfo = userAuth.getUserInfo();
        x.append(userInfo != null ? userInfo.username : null).append("/");
        UserInfo userInfo2 = userAuth.getUserInfo();
        x.append(userInfo2 != null ? userInfo2.password : null).append("/");
        x.append(getId());
        x.append(".");
        UserInfo userInfo3 = userAuth.getUserInfo();
        // The extension comes from getPrimaryAllowedFormat for the requested outputFormat; for
        // example, id 42 and a result of m3u8 end the URL in 42.m3u8.
        x.append(userInfo3 != null ? userInfo3.getPrimaryAllowedFormat(outputFormat) : null);
        String sb = x.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    @Override // com.obletix.data.models.stream.Stream
    public String getType() {
        // Always "live", so isLive is true and the cache id starts with "live/".
        return Stream.Type.LIVE;
    }

    public final Integer getVideoSizeMode() {
        return this.videoSizeMode;
    }

    @Override // com.obletix.data.models.stream.Stream
    public void setId(long id) {
        this.id = id;
    }

    @Override // com.obletix.data.models.stream.Stream
    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public final void setVideoSizeMode(Integer videoSizeMode) {
        this.videoSizeMode = videoSizeMode;
    }

    public LiveStream(long id, String name, String added, String catId, String icon, int playlistId, Integer videoSizeMode, int num, String epgChannelId, String directSource) {
        super(name, added, catId, icon);
        Intrinsics.checkNotNullParameter(name, "name");
        // directSource must be non-null, while epgChannelId and videoSizeMode may be null.
        Intrinsics.checkNotNullParameter(directSource, "directSource");
        this.id = id;
        this.playlistId = playlistId;
        this.videoSizeMode = videoSizeMode;
        this.num = num;
        this.epgChannelId = epgChannelId;
        this.directSource = directSource;
    }
}
