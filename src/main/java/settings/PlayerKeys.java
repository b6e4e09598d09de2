package settings;

import com.obletix.data.models.SliderParams;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class PlayerKeys {
    /**
     * Video size modes are int keys, one per content type: live, VOD and series.
     */
    public static final PreferenceKey defaultLiveVideoSizeMode = KeyFactory.intKey("default_live_video_size_mode");
    public static final PreferenceKey defaultVodVideoSizeMode = KeyFactory.intKey("default_vod_video_size_mode");
    public static final PreferenceKey defaultSeriesVideoSizeMode = KeyFactory.intKey("default_series_video_size_mode");
    public static final PreferenceKey rememberLiveVideoSizeMode = KeyFactory.booleanKey("remember_live_video_size_mode");
    public static final PreferenceKey liveMaxPlaybackRetriesWhenError = KeyFactory.intKey("live_max_playback_retries_when_error");
    public static final PreferenceKey liveStartBuffering = KeyFactory.intKey("live_start_buffering");
    public static final PreferenceKey liveStopBuffering = KeyFactory.intKey("live_stop_buffering");
    /**
     * The double underscore in these three names is part of the stored key; normalising it would
     * read different entries.
     */
    public static final PreferenceKey vodSeriesMaxPlaybackRetriesWhenError = KeyFactory.intKey("vod_series__max_playback_retries_when_error");
    public static final PreferenceKey vodSeriesStartBuffering = KeyFactory.intKey("vod_series__start_buffering");
    public static final PreferenceKey vodSeriesStopBuffering = KeyFactory.intKey("vod_series__stop_buffering");
    public static final PreferenceKey rememberWatching = KeyFactory.booleanKey("remember_watching");
    public static final PreferenceKey autoResumePlayback = KeyFactory.booleanKey("auto_resume_playback");
    public static final PreferenceKey rememberWatchingPosition = KeyFactory.intKey("remember_watching_position");
    public static final PreferenceKey setWatchedWhenMinutesLeft = KeyFactory.intKey("set_watched_when_minutes_left");
    public static final PreferenceKey fastForwardRewindSpeed = KeyFactory.intKey("fast_forward_rewind_speed");

    /**
     * The second argument, 0, allows zero retries; every other slider here starts at 1 or 10.
     */
    public static final SliderParams LIVE_MAX_RETRIES = new SliderParams(2, 0, 10, 1);

    public static final SliderParams LIVE_START_BUFFERING = new SliderParams(3, 1, 60, 1);

    public static final SliderParams LIVE_STOP_BUFFERING = new SliderParams(5, 1, 60, 1);

    public static final SliderParams VOD_START_BUFFERING = new SliderParams(3, 1, 60, 1);

    /**
     * The third argument is 120, twice the 60 of the live stop-buffering slider; the first
     * argument, 5, matches it.
     */
    public static final SliderParams VOD_STOP_BUFFERING = new SliderParams(5, 1, 120, 1);

    /**
     * In these two sliders the first argument equals the second, 10, and the fourth argument is
     * also 10.
     */
    public static final SliderParams WATCHING_POSITION = new SliderParams(10, 10, 600, 10);

    public static final SliderParams FAST_FORWARD_REWIND_SPEED = new SliderParams(2, 1, 10, 1);

    public static final SliderParams MINUTES_LEFT_WATCHED = new SliderParams(10, 10, 100, 10);
}
