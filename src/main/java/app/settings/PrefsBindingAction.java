/*
 * Copies one UserPrefs snapshot into the views of a settings page. Kinds 0 to 6 each pair with one
 * fragment type (app info, boot, language, notifications, playback, playlists, stream and
 * history). Each branch casts target to that fragment and the argument to UserPrefs, takes the
 * fragment's binding, and sets switches, sliders, enabled states and formatted prompt text from
 * the prefs. The prefs are only read here, never written back. Each handled branch returns Unit;
 * any other kind throws.
 */
package app.settings;

import android.widget.TextView;
import com.obletix.R;
import com.obletix.data.models.UserPrefs;
import com.obletix.fragments.settings.AppInfoFragment;
import java.util.Objects;
import app.binding.AppInfoSettingsBinding;
import app.binding.BootSettingsBinding;
import app.binding.LanguageBinding;
import app.binding.LiveHistoryBinding;
import app.binding.NotificationSettingsBinding;
import app.binding.PlaybackPrefsBinding;
import app.binding.PlaylistsPrefsBinding;
import app.loading.BaseSettingsFragment;
import player.VideoSizeModes;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One callback class serves many unrelated call sites; kind picks the branch in invoke(), and target
 * holds whatever that branch casts it to, so kind and target type must always be set together.
 */
public final class PrefsBindingAction implements Function1 {
    /**
     * Selects the branch in invoke; only 0 to 6 are handled here, and any other value reaches the
     * throwing default.
     */
    public final int kind;
    /**
     * Only cast when invoke runs, so a target of the wrong type shows up then as a
     * ClassCastException, not at construction.
     */
    public final Object target;

    /**
     * Stores both values without checking that they match.
     */
    public PrefsBindingAction(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object funParam0) {
        switch (kind) {
            case 0: {
                UserPrefs userPrefs = (UserPrefs) funParam0;
                // Held as BaseSettingsFragment, so getBinding is reached through that type and
                // called once per field; the PIN text and the auto-update switch come straight
                // from the prefs.
                BaseSettingsFragment baseSettingsFragment = (AppInfoFragment) target;
                ((AppInfoSettingsBinding) baseSettingsFragment.getBinding()).pin.setText(userPrefs.getPin());
                ((AppInfoSettingsBinding) baseSettingsFragment.getBinding()).autoUpdateApp.setChecked(userPrefs.getAutoUpdateApp());
                return Unit.INSTANCE;
            }
            case 1: {
                UserPrefs userPrefs = (UserPrefs) funParam0;
                BootSettingsFragment bootFragment = (BootSettingsFragment) target;
                ((BootSettingsBinding) bootFragment.getBinding()).startOnBoot.setChecked(userPrefs.getStartOnBoot());
                ((BootSettingsBinding) bootFragment.getBinding()).startToLiveStreams.setChecked(userPrefs.getStartToLiveStreams());
                // Receives the start-on-boot value after both switches are already set from the
                // prefs.
                bootFragment.updateStartToLiveState(userPrefs.getStartOnBoot());
                return Unit.INSTANCE;
            }
            case 2: {
                LanguageFragment languageFragment = (LanguageFragment) target;
                UserPrefs userPrefs = (UserPrefs) funParam0;
                // The binding is fetched once and reused for all five language rows.
                LanguageBinding languageBinding = (LanguageBinding) languageFragment.getBinding();
                // Each language row shows its string resource formatted with the name
                // getDisplayName returns for the stored value.
                languageBinding.displayLanguage.setText(languageFragment.getString(R.string.display_language, languageFragment.getDisplayName(userPrefs.getDisplayLanguage())));
                languageBinding.primaryAudioLanguage.setText(languageFragment.getString(R.string.primary_audio_language, languageFragment.getDisplayName(userPrefs.getPrimaryAudioLanguage())));
                languageBinding.secondaryAudioLanguage.setText(languageFragment.getString(R.string.secondary_audio_language, languageFragment.getDisplayName(userPrefs.getSecondaryAudioLanguage())));
                languageBinding.primarySubtitlesLanguage.setText(languageFragment.getString(R.string.primary_subtitles_language, languageFragment.getDisplayName(userPrefs.getPrimarySubtitleLanguage())));
                languageBinding.secondarySubtitlesLanguage.setText(languageFragment.getString(R.string.secondary_subtitles_language, languageFragment.getDisplayName(userPrefs.getSecondarySubtitleLanguage())));
                // A secondary row is enabled only when its primary is not the literal "default";
                // Objects.equals treats a null primary as different from it, so a null also leaves
                // the row enabled.
                languageBinding.secondaryAudioLanguage.setEnabled(!Objects.equals(userPrefs.getPrimaryAudioLanguage(), "default"));
                languageBinding.secondarySubtitlesLanguage.setEnabled(!Objects.equals(userPrefs.getPrimarySubtitleLanguage(), "default"));
                return Unit.INSTANCE;
            }
            case 3: {
                UserPrefs userPrefs = (UserPrefs) funParam0;
                NotificationPreferencesFragment notificationPreferencesFragment = (NotificationPreferencesFragment) target;
                // Notifications page: slider, switch and prompt are all filled from the same
                // snapshot.
                NotificationSettingsBinding notificationSettingsBinding = (NotificationSettingsBinding) notificationPreferencesFragment.getBinding();
                // The reminder value feeds both the slider and the prompt text below, so the two
                // always show the same number.
                notificationSettingsBinding.playlistExpiry.setValue(userPrefs.getPlaylistExpiryReminder());
                notificationSettingsBinding.allowNotifications.setChecked(userPrefs.getAllowNotifications());
                TextView promptView = notificationSettingsBinding.playlistExpiryPrompt;
                int playlistExpiryReminder = userPrefs.getPlaylistExpiryReminder();
                // Zero picks the never-remind message; any other value, for example 7, is inserted
                // into the remind prompt as the number 7.
                promptView.setText(playlistExpiryReminder == 0 ? notificationPreferencesFragment.getString(R.string.never_remind_playlist_expiry) : notificationPreferencesFragment.getString(R.string.remind_playlist_expiry_prompt, Integer.valueOf(playlistExpiryReminder)));
                return Unit.INSTANCE;
            }
            case 4: {
                UserPrefs userPrefs = (UserPrefs) funParam0;
                PlaybackPrefsFragment playbackPrefsFragment = (PlaybackPrefsFragment) target;
                // Playback page: the binding is fetched once and every field below is filled from
                // the same prefs snapshot.
                PlaybackPrefsBinding playbackPrefsBinding = (PlaybackPrefsBinding) playbackPrefsFragment.getBinding();
                TextView liveSizeModeView = playbackPrefsBinding.defaultLiveVideoSizeMode;
                // labelRes turns each stored size mode into a string resource, which is resolved
                // first and then placed into the subtitle for live, VOD and series in turn.
                liveSizeModeView.setText(playbackPrefsFragment.getString(R.string.default_live_video_size_mode_subtitle, playbackPrefsFragment.getString(VideoSizeModes.labelRes(userPrefs.getDefaultLiveVideoSizeMode()))));
                playbackPrefsBinding.defaultVodVideoSizeMode.setText(playbackPrefsFragment.getString(R.string.default_vod_video_size_mode_subtitle, playbackPrefsFragment.getString(VideoSizeModes.labelRes(userPrefs.getDefaultVodVideoSizeMode()))));
                playbackPrefsBinding.defaultSeriesVideoSizeMode.setText(playbackPrefsFragment.getString(R.string.default_series_video_size_mode_subtitle, playbackPrefsFragment.getString(VideoSizeModes.labelRes(userPrefs.getDefaultSeriesVideoSizeMode()))));
                playbackPrefsBinding.rememberLiveStreamVideoSizeMode.setChecked(userPrefs.getRememberLiveStreamVideoSizeMode());
                // Start buffering values go both to their sliders and into their prompts; the stop
                // sliders further down depend on these start values.
                playbackPrefsBinding.liveStartBuffering.setValue(userPrefs.getLiveStartBufferingDuration());
                // Live start buffering is formatted with the seconds string; the VOD and series
                // start value, two lines below, uses the minutes string.
                playbackPrefsBinding.liveStartBufferingPrompt.setText(playbackPrefsFragment.getString(R.string.start_buffering_prompt_seconds, Integer.valueOf(userPrefs.getLiveStartBufferingDuration())));
                playbackPrefsBinding.vodSeriesStartBuffering.setValue(userPrefs.getVodSeriesStartBufferingDuration());
                playbackPrefsBinding.vodSeriesStartBufferingPrompt.setText(playbackPrefsFragment.getString(R.string.start_buffering_prompt_minutes, Integer.valueOf(userPrefs.getVodSeriesStartBufferingDuration())));
                // The stop-buffering slider's lower bound is moved to the start value before its
                // value is set, so stop can never be below start; swapping these two calls could
                // set a value outside the old range.
                // Kept one step below the maximum: a slider whose minimum equals its maximum throws.
                playbackPrefsBinding.liveStopBuffering.setValueFrom(Math.min(userPrefs.getLiveStartBufferingDuration(), playbackPrefsBinding.liveStopBuffering.getValueTo() - 1));
                playbackPrefsBinding.liveStopBuffering.setValue(userPrefs.getLiveStopBufferingDuration());
                // showStopBufferingSeconds gets the stored stop value rather than reading it back
                // from the slider.
                playbackPrefsFragment.showStopBufferingSeconds(userPrefs.getLiveStopBufferingDuration());
                // Same order as the live pair: lower bound from the VOD start value first, then
                // the stop value.
                playbackPrefsBinding.vodSeriesStopBuffering.setValueFrom(userPrefs.getVodSeriesStartBufferingDuration());
                playbackPrefsBinding.vodSeriesStopBuffering.setValue(userPrefs.getVodSeriesStopBufferingDuration());
                playbackPrefsFragment.showStopBufferingMinutes(userPrefs.getVodSeriesStopBufferingDuration());
                // When remembering is on, the dependent controls are enabled and auto-resume
                // mirrors its stored pref; when off, they are disabled and auto-resume is forced
                // unchecked whatever is stored.
                if (userPrefs.getRememberWatching()) {
                    playbackPrefsBinding.rememberWatching.setChecked(true);
                    // Auto-resume is enabled before its checked state is set from the prefs.
                    playbackPrefsBinding.autoResumePlayback.setEnabled(true);
                    playbackPrefsBinding.autoResumePlayback.setChecked(userPrefs.getAutoResumePlayback());
                    playbackPrefsBinding.rememberWatchingPositionContainer.setEnabled(true);
                    playbackPrefsBinding.rememberWatchingPosition.setEnabled(true);
                } else {
                    playbackPrefsBinding.rememberWatching.setChecked(false);
                    playbackPrefsBinding.autoResumePlayback.setEnabled(false);
                    playbackPrefsBinding.autoResumePlayback.setChecked(false);
                    playbackPrefsBinding.rememberWatchingPositionContainer.setEnabled(false);
                    playbackPrefsBinding.rememberWatchingPosition.setEnabled(false);
                }
                // Set after both branches, so the position slider keeps the stored value even
                // while disabled.
                playbackPrefsBinding.rememberWatchingPosition.setValue(userPrefs.getRememberWatchingPosition());
                playbackPrefsBinding.setWatchedWhenLeft.setValue(userPrefs.getSetWatchedWhenLeft());
                playbackPrefsBinding.fastForwardRewindSpeed.setValue(userPrefs.getFastForwardRewindSpeed());
                playbackPrefsBinding.liveMaxPlaybackRetries.setValue(userPrefs.getLiveMaxPlaybackRetriesWhenError());
                playbackPrefsBinding.vodSeriesMaxPlaybackRetries.setValue(userPrefs.getVodSeriesMaxPlaybackRetriesWhenError());
                // Each prompt is formatted with the same getter that fed its slider, keeping label
                // and slider in step.
                playbackPrefsBinding.rememberWatchingPositionPrompt.setText(playbackPrefsFragment.getString(R.string.min_time_to_remember_position, Integer.valueOf(userPrefs.getRememberWatchingPosition())));
                playbackPrefsBinding.setWatchedWhenLeftPrompt.setText(playbackPrefsFragment.getString(R.string.time_left_to_mark_stream_as_watched, Integer.valueOf(userPrefs.getSetWatchedWhenLeft())));
                playbackPrefsBinding.fastForwardRewindSpeedPrompt.setText(playbackPrefsFragment.getString(R.string.video_fast_forward_rewind_prompt, Integer.valueOf(userPrefs.getFastForwardRewindSpeed())));
                // Live and VOD retry prompts share one string resource and differ only in the
                // number passed in.
                playbackPrefsBinding.liveMaxPlaybackRetriesPrompt.setText(playbackPrefsFragment.getString(R.string.max_playback_retries, Integer.valueOf(userPrefs.getLiveMaxPlaybackRetriesWhenError())));
                playbackPrefsBinding.vodSeriesMaxPlaybackRetriesPrompt.setText(playbackPrefsFragment.getString(R.string.max_playback_retries, Integer.valueOf(userPrefs.getVodSeriesMaxPlaybackRetriesWhenError())));
                return Unit.INSTANCE;
            }
            case 5: {
                // Playlists page: both update-day sliders take their stored day counts, then their
                // prompts are filled.
                PlaylistsPreferencesFragment playlistsPreferencesFragment = (PlaylistsPreferencesFragment) target;
                UserPrefs userPrefs = (UserPrefs) funParam0;
                PlaylistsPrefsBinding playlistsPrefsBinding = (PlaylistsPrefsBinding) playlistsPreferencesFragment.getBinding();
                playlistsPrefsBinding.backgroundPlaylistsUpdateDays.setValue(userPrefs.getBackgroundPlaylistsUpdateDays());
                playlistsPrefsBinding.forcePlaylistUpdateDays.setValue(userPrefs.getForcePlaylistUpdateDays());
                // The background-update label comes from getUpdateLabel, while the forced-update
                // label is chosen inline below.
                playlistsPrefsBinding.backgroundPlaylistsUpdatePrompt.setText(playlistsPreferencesFragment.getUpdateLabel(userPrefs.getBackgroundPlaylistsUpdateDays()));
                TextView forceUpdatePromptView = playlistsPrefsBinding.forcePlaylistUpdatePrompt;
                int forcePlaylistUpdateDays = userPrefs.getForcePlaylistUpdateDays();
                // Zero picks the never-force message; any other value, for example 3, is formatted
                // into the force-update prompt.
                forceUpdatePromptView.setText(forcePlaylistUpdateDays == 0 ? playlistsPreferencesFragment.getString(R.string.never_force_playlist_update) : playlistsPreferencesFragment.getString(R.string.force_playlist_update_prompt, Integer.valueOf(forcePlaylistUpdateDays)));
                // The four background-update conditions are set independently of the day sliders
                // above.
                playlistsPrefsBinding.onlyOnUnmeteredNetworks.setChecked(userPrefs.getBackgroundUpdateOnlyOnUnmeteredNetworks());
                playlistsPrefsBinding.onlyWhenBatteryNotLow.setChecked(userPrefs.getBackgroundUpdateOnlyWhenBatteryNotLow());
                playlistsPrefsBinding.onlyWhenDeviceIdle.setChecked(userPrefs.getBackgroundUpdateOnlyWhenDeviceIdle());
                playlistsPrefsBinding.onlyWhenCharging.setChecked(userPrefs.getBackgroundUpdateOnlyWhenCharging());
                return Unit.INSTANCE;
            }
            case 6: {
                StreamPreferencesFragment streamPreferencesFragment = (StreamPreferencesFragment) target;
                UserPrefs userPrefs = (UserPrefs) funParam0;
                LiveHistoryBinding liveHistoryBinding = (LiveHistoryBinding) streamPreferencesFragment.getBinding();
                // Ten switches mirror stream and history booleans one to one; only the
                // history-size slider has a prompt.
                liveHistoryBinding.rememberLastWatchedLiveStream.setChecked(userPrefs.getRememberLastWatchedLiveStream());
                liveHistoryBinding.showLiveFavoritesCategory.setChecked(userPrefs.getShowLiveFavoritesCategory());
                liveHistoryBinding.hideWatchedStreams.setChecked(userPrefs.getHideWatchedStreams());
                liveHistoryBinding.showFavoritesCategory.setChecked(userPrefs.getShowFavoritesCategory());
                liveHistoryBinding.showWatchingCategory.setChecked(userPrefs.getShowWatchingCategory());
                liveHistoryBinding.directVodPlay.setChecked(userPrefs.getDirectVodPlay());
                liveHistoryBinding.autoLockAdultVods.setChecked(userPrefs.getAutoLockAdultVods());
                liveHistoryBinding.hideAdultVods.setChecked(userPrefs.getHideAdultVods());
                liveHistoryBinding.reverseUpDownButtons.setChecked(userPrefs.getReverseUpDownButtons());
                liveHistoryBinding.rememberLastCategory.setChecked(userPrefs.getRememberLastCategory());
                liveHistoryBinding.maxLiveStreamsHistory.setValue(userPrefs.getMaxLiveStreamsHistory());
                // The prompt shows the same history limit as the slider, formatted into its string
                // resource.
                liveHistoryBinding.maxLiveStreamsHistoryPrompt.setText(streamPreferencesFragment.getString(R.string.live_history_max_prompt, Integer.valueOf(userPrefs.getMaxLiveStreamsHistory())));
                return Unit.INSTANCE;
            }
            // The other kinds of the merged class live in PrefsBindingActionScreens (main menu,
            // back press), PrefsBindingActionPendingCall and PrefsBindingActionLibrary (library lambdas).
            default:
                // Reached only when invoke runs with an unhandled kind; the message carries the
                // number, for example "PrefsBindingAction kind 9".
                throw new IllegalArgumentException("PrefsBindingAction kind " + kind);
        }
    }
}
