/*
 * String DataStore keys for the display language and for primary and secondary audio and subtitle
 * languages, one key per stored name. The primary and secondary choices are separate keys, so each
 * can be set or removed on its own.
 */
package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class LocaleKeys {
    public static final Preferences.Key<String> displayLanguage = PreferencesKeys.stringKey("display_language");
    public static final Preferences.Key<String> primaryAudioLanguage = PreferencesKeys.stringKey("primary_audio_language");
    public static final Preferences.Key<String> secondaryAudioLanguage = PreferencesKeys.stringKey("secondary_audio_language");
    public static final Preferences.Key<String> primarySubtitleLanguage = PreferencesKeys.stringKey("primary_subtitle_language");
    public static final Preferences.Key<String> secondarySubtitleLanguage = PreferencesKeys.stringKey("secondary_subtitle_language");
}
