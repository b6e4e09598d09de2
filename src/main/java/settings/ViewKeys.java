package settings;

import com.obletix.data.models.SliderParams;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class ViewKeys {
    public static final PreferenceKey infobarAutoHideTimeout = KeyFactory.intKey("infobar_auto_hide_timeout");
    /**
     * Opacity and auto-hide are int keys, each paired with a SliderParams below.
     */
    public static final PreferenceKey infobarOpacity = KeyFactory.intKey("infobar_opacity");
    public static final PreferenceKey listShownAtLiveStreamsStart = KeyFactory.stringKey("list_shown_at_live_streams_start");
    public static final PreferenceKey autoHideList = KeyFactory.booleanKey("auto_hide_list");
    public static final PreferenceKey backButtonBehaviourWithList = KeyFactory.stringKey("back_button_behaviour_with_list");
    public static final PreferenceKey backButtonBehaviourNoList = KeyFactory.stringKey("back_button_behaviour_no_list");
    public static final PreferenceKey useDefaultSubtitlesStyle = KeyFactory.booleanKey("use_default_subtitles_style");
    public static final PreferenceKey subtitlesTransparentBackground = KeyFactory.booleanKey("subtitles_transparent_background");
    /**
     * Colours and text size are stored as int keys, not strings.
     */
    public static final PreferenceKey subtitlesBackgroundColor = KeyFactory.intKey("subtitles_background_color");
    public static final PreferenceKey subtitlesTextColor = KeyFactory.intKey("subtitles_text_color");
    public static final PreferenceKey subtitlesTextSize = KeyFactory.intKey("subtitles_text_size");

    public static final SliderParams INFOBAR_OPACITY = new SliderParams(80, 30, 100, 10);

    /**
     * The only slider here whose second argument is negative, -1; the first, 5, lies between -1
     * and 20.
     */
    public static final SliderParams INFOBAR_AUTO_HIDE = new SliderParams(5, -1, 20, 1);

    /**
     * Pairs with subtitlesTextSize; 32 lies within 12..54.
     */
    public static final SliderParams SUBTITLES_TEXT_SIZE = new SliderParams(32, 12, 54, 2);
}
