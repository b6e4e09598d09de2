package settings;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class LocaleKeys {
    public static final PreferenceKey displayLanguage = KeyFactory.stringKey("display_language");
    /**
     * Audio and subtitle languages each have separate primary and secondary keys; all five are
     * strings.
     */
    public static final PreferenceKey primaryAudioLanguage = KeyFactory.stringKey("primary_audio_language");
    public static final PreferenceKey secondaryAudioLanguage = KeyFactory.stringKey("secondary_audio_language");
    public static final PreferenceKey primarySubtitleLanguage = KeyFactory.stringKey("primary_subtitle_language");
    public static final PreferenceKey secondarySubtitleLanguage = KeyFactory.stringKey("secondary_subtitle_language");
}
