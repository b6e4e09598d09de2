/*
 * DataStore keys for browsing live streams and VODs: remembering the last stream and category,
 * which special categories to show, history length, button direction, hiding watched or adult
 * content and direct VOD playback. Only liveHistoryMax is an int; all other keys are booleans.
 */
package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class StreamKeys {
    public static final Preferences.Key<Boolean> rememberLastWatchedLiveStream = PreferencesKeys.booleanKey("remember_last_watched_live_stream");
    public static final Preferences.Key<Boolean> rememberLastCategory = PreferencesKeys.booleanKey("remember_last_category");
    public static final Preferences.Key<Boolean> showLiveFavoritesCategory = PreferencesKeys.booleanKey("show_live_favorites_category");
    /**
     * Its slider is LIVE_HISTORY_MAX below, whose steps of 5 allow 0, 5, ..., 50, eleven values.
     */
    public static final Preferences.Key<Integer> liveHistoryMax = PreferencesKeys.intKey("live_history_max");
    public static final Preferences.Key<Boolean> reverseUpDownButtons = PreferencesKeys.booleanKey("reverse_up_down_buttons");
    public static final Preferences.Key<Boolean> hideWatchedStreams = PreferencesKeys.booleanKey("hide_watched_streams");
    public static final Preferences.Key<Boolean> showFavoritesCategory = PreferencesKeys.booleanKey("show_favorites_category");
    public static final Preferences.Key<Boolean> showWatchingCategory = PreferencesKeys.booleanKey("show_watching_category");
    public static final Preferences.Key<Boolean> autoLockAdultVods = PreferencesKeys.booleanKey("auto_lock_adult_vods");
    public static final Preferences.Key<Boolean> hideAdultVods = PreferencesKeys.booleanKey("hide_adult_vods");
    public static final Preferences.Key<Boolean> directVodPlay = PreferencesKeys.booleanKey("direct_vod_play");

    /**
     * Default 10 in 0..50, in steps of 5.
     */
    public static final SliderParams LIVE_HISTORY_MAX = new SliderParams(10, 0, 50, 5);
}
