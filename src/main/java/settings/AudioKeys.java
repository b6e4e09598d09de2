package settings;

import com.obletix.data.models.SliderParams;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class AudioKeys {
    public static final PreferenceKey rememberLastWatchedLiveStream = KeyFactory.booleanKey("remember_last_watched_live_stream");
    public static final PreferenceKey rememberLastCategory = KeyFactory.booleanKey("remember_last_category");
    public static final PreferenceKey showLiveFavoritesCategory = KeyFactory.booleanKey("show_live_favorites_category");
    /**
     * The only int key in this class; LIVE_HISTORY_MAX below goes with it.
     */
    public static final PreferenceKey liveHistoryMax = KeyFactory.intKey("live_history_max");
    public static final PreferenceKey reverseUpDownButtons = KeyFactory.booleanKey("reverse_up_down_buttons");
    public static final PreferenceKey hideWatchedStreams = KeyFactory.booleanKey("hide_watched_streams");
    /**
     * Kept apart from showLiveFavoritesCategory; the two favourites flags are stored under
     * different names.
     */
    public static final PreferenceKey showFavoritesCategory = KeyFactory.booleanKey("show_favorites_category");
    public static final PreferenceKey showWatchingCategory = KeyFactory.booleanKey("show_watching_category");
    public static final PreferenceKey autoLockAdultVods = KeyFactory.booleanKey("auto_lock_adult_vods");
    public static final PreferenceKey hideAdultVods = KeyFactory.booleanKey("hide_adult_vods");
    public static final PreferenceKey directVodPlay = KeyFactory.booleanKey("direct_vod_play");

    /**
     * First argument 10 lies in 0..50; the fourth, 5, divides both 10 and 50.
     */
    public static final SliderParams LIVE_HISTORY_MAX = new SliderParams(10, 0, 50, 5);
}
