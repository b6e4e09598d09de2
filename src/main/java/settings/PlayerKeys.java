/*
 * DataStore keys for player behavior: video size modes per content type, retry counts and
 * buffering amounts kept separately for live and for VOD/series, watch resume and watched-marking,
 * and fast-forward speed, plus slider bounds for the numeric ones. Keeping live and VOD/series
 * values in separate keys lets each content type be tuned apart.
 */
package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PlayerKeys {
    public static final Preferences.Key<Integer> defaultLiveVideoSizeMode = PreferencesKeys.intKey("default_live_video_size_mode");
    public static final Preferences.Key<Integer> defaultVodVideoSizeMode = PreferencesKeys.intKey("default_vod_video_size_mode");
    public static final Preferences.Key<Integer> defaultSeriesVideoSizeMode = PreferencesKeys.intKey("default_series_video_size_mode");
    public static final Preferences.Key<Boolean> rememberLiveVideoSizeMode = PreferencesKeys.booleanKey("remember_live_video_size_mode");
    public static final Preferences.Key<Integer> liveMaxPlaybackRetriesWhenError = PreferencesKeys.intKey("live_max_playback_retries_when_error");
    public static final Preferences.Key<Integer> liveStartBuffering = PreferencesKeys.intKey("live_start_buffering");
    public static final Preferences.Key<Integer> liveStopBuffering = PreferencesKeys.intKey("live_stop_buffering");
    /**
     * The stored name has a double underscore after "series"; any read or write must use this
     * exact name, as must the two buffering keys below.
     */
    public static final Preferences.Key<Integer> vodSeriesMaxPlaybackRetriesWhenError = PreferencesKeys.intKey("vod_series__max_playback_retries_when_error");
    public static final Preferences.Key<Integer> vodSeriesStartBuffering = PreferencesKeys.intKey("vod_series__start_buffering");
    public static final Preferences.Key<Integer> vodSeriesStopBuffering = PreferencesKeys.intKey("vod_series__stop_buffering");
    public static final Preferences.Key<Boolean> rememberWatching = PreferencesKeys.booleanKey("remember_watching");
    public static final Preferences.Key<Boolean> autoResumePlayback = PreferencesKeys.booleanKey("auto_resume_playback");
    public static final Preferences.Key<Integer> rememberWatchingPosition = PreferencesKeys.intKey("remember_watching_position");
    public static final Preferences.Key<Integer> setWatchedWhenMinutesLeft = PreferencesKeys.intKey("set_watched_when_minutes_left");
    public static final Preferences.Key<Integer> fastForwardRewindSpeed = PreferencesKeys.intKey("fast_forward_rewind_speed");

    /**
     * The range starts at 0, so no retry at all can be chosen.
     */
    public static final SliderParams LIVE_MAX_RETRIES = new SliderParams(2, 0, 10, 1);

    /**
     * Defaults to 3 within 1..60, below the stop slider's default of 5.
     */
    public static final SliderParams LIVE_START_BUFFERING = new SliderParams(3, 1, 60, 1);

    public static final SliderParams LIVE_STOP_BUFFERING = new SliderParams(5, 1, 60, 1);

    /**
     * Same default, range and step as LIVE_START_BUFFERING.
     */
    public static final SliderParams VOD_START_BUFFERING = new SliderParams(3, 1, 60, 1);

    /**
     * Reaches 120, twice the 60 of the live stop-buffering slider, with the same default, 5.
     */
    public static final SliderParams VOD_STOP_BUFFERING = new SliderParams(5, 1, 120, 1);

    /**
     * Defaults to its minimum, 10, in steps of 10, as MINUTES_LEFT_WATCHED below does.
     */
    public static final SliderParams WATCHING_POSITION = new SliderParams(10, 10, 600, 10);

    /**
     * Defaults to 2 within 1..10, so 0 cannot be chosen on this slider.
     */
    public static final SliderParams FAST_FORWARD_REWIND_SPEED = new SliderParams(2, 1, 10, 1);

    /**
     * Defaults to its minimum, 10, reaching 100 in steps of 10, ten positions in all.
     */
    public static final SliderParams MINUTES_LEFT_WATCHED = new SliderParams(10, 10, 100, 10);
}
