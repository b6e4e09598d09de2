/*
 * Series entry in a playlist, built either by the constructor or by Gson from JSON. The JSON keys
 * series_id and last_modified map through SerializedName, and the other fields follow the Gson
 * field naming. The descriptive fields are final and read-only. The id, playlistId, last-stop
 * season and episode, and the watched flag can still change after creation through their setters.
 */
package com.obletix.data.models.stream.series;

import com.obletix.data.models.stream.Stream;

import com.google.gson.annotations.SerializedName;


public final class SeriesStream extends Stream {
    @SerializedName("series_id")
    private long id;
    private final String cast;
    private final String cover;
    private final String director;
    private final String genre;
    @SerializedName("last_modified")
    private final String lastModified;
    /**
     * The constructor doesn't set this, so it is 0 until setLastStopEpisode runs; lastStopSeason
     * and isWatched likewise start at 0 and false.
     */
    private int lastStopEpisode;
    private int lastStopSeason;
    private int playlistId;
    private final String plot;
    private final String rating;
    private final String releaseDate;
    private boolean isWatched;

    public SeriesStream(long id, String name, String streamType, String categoryId, int playlistId, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating) {
        super(name, streamType, categoryId, cover);
        this.id = id;
        this.playlistId = playlistId;
        // cover also goes to the superclass as its fourth argument, and this copy is the one
        // getCover returns.
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
    }

    public final String getCast() {
        return this.cast;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDirector() {
        return this.director;
    }

    public final String getGenre() {
        return this.genre;
    }

    
    @Override
    public long getId() {
        return this.id;
    }

    public final String getLastModified() {
        return this.lastModified;
    }

    public final int getLastStopEpisode() {
        return this.lastStopEpisode;
    }

    public final int getLastStopSeason() {
        return this.lastStopSeason;
    }

    
    @Override
    public int getPlaylistId() {
        return this.playlistId;
    }

    public final String getPlot() {
        return this.plot;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getReleaseDate() {
        return this.releaseDate;
    }

    
    @Override
    public String getType() {
        // Fixed type tag; VodStream returns "vod" from the same method.
        return "series";
    }

    public final boolean isWatched() {
        return this.isWatched;
    }

    
    @Override
    public void setId(long id) {
        // Lets the id be reassigned after construction or parsing, and getId returns the new
        // value.
        this.id = id;
    }

    public final void setLastStopEpisode(int lastStopEpisode) {
        this.lastStopEpisode = lastStopEpisode;
    }

    public final void setLastStopSeason(int lastStopSeason) {
        this.lastStopSeason = lastStopSeason;
    }

    
    @Override
    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public final void setWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }
}
