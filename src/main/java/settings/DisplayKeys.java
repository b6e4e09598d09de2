/*
 * DataStore keys for infobar timing and opacity, the channel list, back-button handling and
 * subtitle styling, each stored under its quoted name, plus slider bounds for infobar opacity,
 * infobar auto-hide and subtitle text size. Int keys hold numeric values, string keys hold choices
 * and boolean keys hold on/off toggles.
 */
package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class DisplayKeys {
    public static final Preferences.Key<Integer> infobarAutoHideTimeout = PreferencesKeys.intKey("infobar_auto_hide_timeout");
    public static final Preferences.Key<Integer> infobarOpacity = PreferencesKeys.intKey("infobar_opacity");
    public static final Preferences.Key<String> listShownAtLiveStreamsStart = PreferencesKeys.stringKey("list_shown_at_live_streams_start");
    public static final Preferences.Key<Boolean> autoHideList = PreferencesKeys.booleanKey("auto_hide_list");
    public static final Preferences.Key<String> backButtonBehaviourWithList = PreferencesKeys.stringKey("back_button_behaviour_with_list");
    public static final Preferences.Key<String> backButtonBehaviourNoList = PreferencesKeys.stringKey("back_button_behaviour_no_list");
    public static final Preferences.Key<Boolean> useDefaultSubtitlesStyle = PreferencesKeys.booleanKey("use_default_subtitles_style");
    public static final Preferences.Key<Boolean> subtitlesTransparentBackground = PreferencesKeys.booleanKey("subtitles_transparent_background");
    public static final Preferences.Key<Integer> subtitlesBackgroundColor = PreferencesKeys.intKey("subtitles_background_color");
    public static final Preferences.Key<Integer> subtitlesTextColor = PreferencesKeys.intKey("subtitles_text_color");
    public static final Preferences.Key<Integer> subtitlesTextSize = PreferencesKeys.intKey("subtitles_text_size");

    /**
     * Defaults to 80 within 30..100 in steps of 10, so the allowed values are 30, 40, ..., 100 and
     * opacity can never be set below 30.
     */
    public static final SliderParams INFOBAR_OPACITY = new SliderParams(80, 30, 100, 10);

    /**
     * Default 5 in -1..20, where -1 never hides the infobar and 0 never shows it.
     */
    public static final SliderParams INFOBAR_AUTO_HIDE = new SliderParams(5, -1, 20, 1);

    /**
     * Pairs with subtitlesTextSize; default 32 in 12..54, in steps of 2.
     */
    public static final SliderParams SUBTITLES_TEXT_SIZE = new SliderParams(32, 12, 54, 2);
}
