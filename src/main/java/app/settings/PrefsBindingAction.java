package app.settings;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.datastore.core.CorruptionException;

import com.obletix.R;
import com.obletix.activities.GridStreamsActivity;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.activities.MainMenuActivity;
import com.obletix.activities.PlaylistsActivity;
import com.obletix.activities.SettingsActivity;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.UserPrefs;
import com.obletix.fragments.settings.AppInfoFragment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.binding.AppInfoSettingsBinding;
import app.binding.BootSettingsBinding;
import app.binding.LanguageBinding;
import app.binding.LiveHistoryBinding;
import app.binding.NotificationSettingsBinding;
import app.binding.PlaybackPrefsBinding;
import app.binding.PlaylistsPrefsBinding;
import app.data.db.PlaylistDaoImpl;
import app.loading.BasePlaylistActivity;
import app.loading.BaseSettingsFragment;
import app.ui.adapters.MainMenuOption;

import player.PendingCall;
import player.VideoSizeModes;

/**
 * One callback class serves many unrelated call sites; kind picks the branch in a(), and target
 * holds whatever that branch casts it to, so kind and target type must always be set together.
 */
public final class PrefsBindingAction implements xe.l_2 {
    public final int kind;
    public final Object target;
    // Lambda Implementations

    public PrefsBindingAction(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The second argument is not kept; branch 14 only needs the holder.
     */
    public PrefsBindingAction(qf.c_2 holder, qf.b_2 ex) {
        kind = 14;
        this.target = holder;
    }

    /**
     * The dao is not kept; branch 22 opens its statement on the connection passed to a().
     */
    public PrefsBindingAction(PlaylistDaoImpl dao, Playlist playlist) {
        kind = 22;
        this.target = playlist;
    }

    @Override
    public final Object a(Object funParam0) {
        switch (kind) {
            case 0: {
                UserPrefs userPrefs = (UserPrefs) funParam0;
                BaseSettingsFragment baseSettingsFragment = (AppInfoFragment) target;
                ((AppInfoSettingsBinding) baseSettingsFragment.getBinding()).pin.setText(userPrefs.getPin());
                ((AppInfoSettingsBinding) baseSettingsFragment.getBinding()).autoUpdateApp.setChecked(userPrefs.getAutoUpdateApp());
                return je.q_2.a;
            }
            case 1: {
                UserPrefs userPrefs2 = (UserPrefs) funParam0;
                StartupPreferencesFragment startupPreferencesFragment = (StartupPreferencesFragment) target;
                ((BootSettingsBinding) startupPreferencesFragment.getBinding()).startOnBoot.setChecked(userPrefs2.getStartOnBoot());
                ((BootSettingsBinding) startupPreferencesFragment.getBinding()).startToLiveStreams.setChecked(userPrefs2.getStartToLiveStreams());
                startupPreferencesFragment.updateStartToLiveState(userPrefs2.getStartOnBoot());
                return je.q_2.a;
            }
            case 2: {
                LanguageFragment languageFragment = (LanguageFragment) target;
                UserPrefs userPrefs3 = (UserPrefs) funParam0;
                LanguageBinding languageBinding = (LanguageBinding) languageFragment.getBinding();
                languageBinding.displayLanguage.setText(languageFragment.j(R.string.display_language, languageFragment.getDisplayName(userPrefs3.getDisplayLanguage())));
                languageBinding.primaryAudioLanguage.setText(languageFragment.j(R.string.primary_audio_language, languageFragment.getDisplayName(userPrefs3.getPrimaryAudioLanguage())));
                languageBinding.secondaryAudioLanguage.setText(languageFragment.j(R.string.secondary_audio_language, languageFragment.getDisplayName(userPrefs3.getSecondaryAudioLanguage())));
                languageBinding.primarySubtitlesLanguage.setText(languageFragment.j(R.string.primary_subtitles_language, languageFragment.getDisplayName(userPrefs3.getPrimarySubtitleLanguage())));
                languageBinding.secondarySubtitlesLanguage.setText(languageFragment.j(R.string.secondary_subtitles_language, languageFragment.getDisplayName(userPrefs3.getSecondarySubtitleLanguage())));
                // A secondary audio language is only selectable once a primary other than
                // "default" is chosen.
                languageBinding.secondaryAudioLanguage.setEnabled(!Objects.equals(userPrefs3.getPrimaryAudioLanguage(), "default"));
                languageBinding.secondarySubtitlesLanguage.setEnabled(!Objects.equals(userPrefs3.getPrimarySubtitleLanguage(), "default"));
                return je.q_2.a;
            }
            case 3: {
                UserPrefs userPrefs4 = (UserPrefs) funParam0;
                NotificationPreferencesFragment notificationPreferencesFragment = (NotificationPreferencesFragment) target;
                NotificationSettingsBinding notificationSettingsBinding = (NotificationSettingsBinding) notificationPreferencesFragment.getBinding();
                notificationSettingsBinding.playlistExpiry.setValue(userPrefs4.getPlaylistExpiryReminder());
                notificationSettingsBinding.allowNotifications.setChecked(userPrefs4.getAllowNotifications());
                TextView promptView = notificationSettingsBinding.playlistExpiryPrompt;
                int playlistExpiryReminder = userPrefs4.getPlaylistExpiryReminder();
                // A reminder value of 0 means never remind, so it gets its own text instead of "0"
                // in the prompt.
                promptView.setText(playlistExpiryReminder == 0 ? notificationPreferencesFragment.i(R.string.never_remind_playlist_expiry) : notificationPreferencesFragment.j(R.string.remind_playlist_expiry_prompt, Integer.valueOf(playlistExpiryReminder)));
                return je.q_2.a;
            }
            case 4: {
                UserPrefs userPrefs5 = (UserPrefs) funParam0;
                PlaybackPrefsFragment playbackPrefsFragment = (PlaybackPrefsFragment) target;
                PlaybackPrefsBinding playbackPrefsBinding = (PlaybackPrefsBinding) playbackPrefsFragment.getBinding();
                TextView liveSizeModeView = playbackPrefsBinding.defaultLiveVideoSizeMode;
                liveSizeModeView.setText(playbackPrefsFragment.j(R.string.default_live_video_size_mode_subtitle, playbackPrefsFragment.i(VideoSizeModes.labelRes(userPrefs5.getDefaultLiveVideoSizeMode()))));
                playbackPrefsBinding.defaultVodVideoSizeMode.setText(playbackPrefsFragment.j(R.string.default_vod_video_size_mode_subtitle, playbackPrefsFragment.i(VideoSizeModes.labelRes(userPrefs5.getDefaultVodVideoSizeMode()))));
                playbackPrefsBinding.defaultSeriesVideoSizeMode.setText(playbackPrefsFragment.j(R.string.default_series_video_size_mode_subtitle, playbackPrefsFragment.i(VideoSizeModes.labelRes(userPrefs5.getDefaultSeriesVideoSizeMode()))));
                playbackPrefsBinding.rememberLiveStreamVideoSizeMode.setChecked(userPrefs5.getRememberLiveStreamVideoSizeMode());
                playbackPrefsBinding.liveStartBuffering.setValue(userPrefs5.getLiveStartBufferingDuration());
                playbackPrefsBinding.liveStartBufferingPrompt.setText(playbackPrefsFragment.j(R.string.start_buffering_prompt_seconds, Integer.valueOf(userPrefs5.getLiveStartBufferingDuration())));
                playbackPrefsBinding.vodSeriesStartBuffering.setValue(userPrefs5.getVodSeriesStartBufferingDuration());
                playbackPrefsBinding.vodSeriesStartBufferingPrompt.setText(playbackPrefsFragment.j(R.string.start_buffering_prompt_minutes, Integer.valueOf(userPrefs5.getVodSeriesStartBufferingDuration())));
                // The stop-buffering slider's lower bound is moved to the start value before its
                // value is set, so stop can never be below start; swapping these two calls could
                // set a value outside the old range.
                playbackPrefsBinding.liveStopBuffering.setValueFrom(userPrefs5.getLiveStartBufferingDuration());
                playbackPrefsBinding.liveStopBuffering.setValue(userPrefs5.getLiveStopBufferingDuration());
                playbackPrefsFragment.showStopBufferingSeconds(userPrefs5.getLiveStopBufferingDuration());
                // Same ordering as the live sliders: raise the lower bound first, then set the
                // value.
                playbackPrefsBinding.vodSeriesStopBuffering.setValueFrom(userPrefs5.getVodSeriesStartBufferingDuration());
                playbackPrefsBinding.vodSeriesStopBuffering.setValue(userPrefs5.getVodSeriesStopBufferingDuration());
                playbackPrefsFragment.showStopBufferingMinutes(userPrefs5.getVodSeriesStopBufferingDuration());
                // Auto-resume and the position slider only mean something while remember watching
                // is on; when it is off, auto-resume is also unchecked so no stale choice shows.
                if (userPrefs5.getRememberWatching()) {
                    playbackPrefsBinding.rememberWatching.setChecked(true);
                    playbackPrefsBinding.autoResumePlayback.setEnabled(true);
                    playbackPrefsBinding.autoResumePlayback.setChecked(userPrefs5.getAutoResumePlayback());
                    playbackPrefsBinding.rememberWatchingPositionContainer.setEnabled(true);
                    playbackPrefsBinding.rememberWatchingPosition.setEnabled(true);
                } else {
                    playbackPrefsBinding.rememberWatching.setChecked(false);
                    playbackPrefsBinding.autoResumePlayback.setEnabled(false);
                    playbackPrefsBinding.autoResumePlayback.setChecked(false);
                    playbackPrefsBinding.rememberWatchingPositionContainer.setEnabled(false);
                    playbackPrefsBinding.rememberWatchingPosition.setEnabled(false);
                }
                playbackPrefsBinding.rememberWatchingPosition.setValue(userPrefs5.getRememberWatchingPosition());
                playbackPrefsBinding.setWatchedWhenLeft.setValue(userPrefs5.getSetWatchedWhenLeft());
                playbackPrefsBinding.fastForwardRewindSpeed.setValue(userPrefs5.getFastForwardRewindSpeed());
                playbackPrefsBinding.liveMaxPlaybackRetries.setValue(userPrefs5.getLiveMaxPlaybackRetriesWhenError());
                playbackPrefsBinding.vodSeriesMaxPlaybackRetries.setValue(userPrefs5.getVodSeriesMaxPlaybackRetriesWhenError());
                playbackPrefsBinding.rememberWatchingPositionPrompt.setText(playbackPrefsFragment.j(R.string.min_time_to_remember_position, Integer.valueOf(userPrefs5.getRememberWatchingPosition())));
                playbackPrefsBinding.setWatchedWhenLeftPrompt.setText(playbackPrefsFragment.j(R.string.time_left_to_mark_stream_as_watched, Integer.valueOf(userPrefs5.getSetWatchedWhenLeft())));
                playbackPrefsBinding.fastForwardRewindSpeedPrompt.setText(playbackPrefsFragment.j(R.string.video_fast_forward_rewind_prompt, Integer.valueOf(userPrefs5.getFastForwardRewindSpeed())));
                playbackPrefsBinding.liveMaxPlaybackRetriesPrompt.setText(playbackPrefsFragment.j(R.string.max_playback_retries, Integer.valueOf(userPrefs5.getLiveMaxPlaybackRetriesWhenError())));
                playbackPrefsBinding.vodSeriesMaxPlaybackRetriesPrompt.setText(playbackPrefsFragment.j(R.string.max_playback_retries, Integer.valueOf(userPrefs5.getVodSeriesMaxPlaybackRetriesWhenError())));
                return je.q_2.a;
            }
            case 5: {
                PlaylistsPreferencesFragment playlistsPreferencesFragment = (PlaylistsPreferencesFragment) target;
                UserPrefs userPrefs6 = (UserPrefs) funParam0;
                PlaylistsPrefsBinding playlistsPrefsBinding = (PlaylistsPrefsBinding) playlistsPreferencesFragment.getBinding();
                playlistsPrefsBinding.backgroundPlaylistsUpdateDays.setValue(userPrefs6.getBackgroundPlaylistsUpdateDays());
                playlistsPrefsBinding.forcePlaylistUpdateDays.setValue(userPrefs6.getForcePlaylistUpdateDays());
                playlistsPrefsBinding.backgroundPlaylistsUpdatePrompt.setText(playlistsPreferencesFragment.getUpdateLabel(userPrefs6.getBackgroundPlaylistsUpdateDays()));
                TextView forceUpdatePromptView = playlistsPrefsBinding.forcePlaylistUpdatePrompt;
                int forcePlaylistUpdateDays = userPrefs6.getForcePlaylistUpdateDays();
                // A value of 0 days means never force an update and gets its own text.
                forceUpdatePromptView.setText(forcePlaylistUpdateDays == 0 ? playlistsPreferencesFragment.i(R.string.never_force_playlist_update) : playlistsPreferencesFragment.j(R.string.force_playlist_update_prompt, Integer.valueOf(forcePlaylistUpdateDays)));
                playlistsPrefsBinding.onlyOnUnmeteredNetworks.setChecked(userPrefs6.getBackgroundUpdateOnlyOnUnmeteredNetworks());
                playlistsPrefsBinding.onlyWhenBatteryNotLow.setChecked(userPrefs6.getBackgroundUpdateOnlyWhenBatteryNotLow());
                playlistsPrefsBinding.onlyWhenDeviceIdle.setChecked(userPrefs6.getBackgroundUpdateOnlyWhenDeviceIdle());
                playlistsPrefsBinding.onlyWhenCharging.setChecked(userPrefs6.getBackgroundUpdateOnlyWhenCharging());
                return je.q_2.a;
            }
            case 6: {
                StreamPreferencesFragment streamPreferencesFragment = (StreamPreferencesFragment) target;
                UserPrefs userPrefs7 = (UserPrefs) funParam0;
                LiveHistoryBinding liveHistoryBinding = (LiveHistoryBinding) streamPreferencesFragment.getBinding();
                liveHistoryBinding.rememberLastWatchedLiveStream.setChecked(userPrefs7.getRememberLastWatchedLiveStream());
                liveHistoryBinding.showLiveFavoritesCategory.setChecked(userPrefs7.getShowLiveFavoritesCategory());
                liveHistoryBinding.hideWatchedStreams.setChecked(userPrefs7.getHideWatchedStreams());
                liveHistoryBinding.showFavoritesCategory.setChecked(userPrefs7.getShowFavoritesCategory());
                liveHistoryBinding.showWatchingCategory.setChecked(userPrefs7.getShowWatchingCategory());
                liveHistoryBinding.directVodPlay.setChecked(userPrefs7.getDirectVodPlay());
                liveHistoryBinding.autoLockAdultVods.setChecked(userPrefs7.getAutoLockAdultVods());
                liveHistoryBinding.hideAdultVods.setChecked(userPrefs7.getHideAdultVods());
                liveHistoryBinding.reverseUpDownButtons.setChecked(userPrefs7.getReverseUpDownButtons());
                liveHistoryBinding.rememberLastCategory.setChecked(userPrefs7.getRememberLastCategory());
                liveHistoryBinding.maxLiveStreamsHistory.setValue(userPrefs7.getMaxLiveStreamsHistory());
                liveHistoryBinding.maxLiveStreamsHistoryPrompt.setText(streamPreferencesFragment.j(R.string.live_history_max_prompt, Integer.valueOf(userPrefs7.getMaxLiveStreamsHistory())));
                return je.q_2.a;
            }
            case 7: {
                return ((ff.f_2) target).b((Integer) funParam0);
            }
            case 8: {
                String str = (String) funParam0;
                String str2 = (String) target;
                // If str passes the ff.h_2.S check, the longer of str and target wins, with ties
                // going to str; otherwise the two are joined by q4.c_2.k with target first.
                return ff.h_2.S(str) ? str.length() >= str2.length() ? str : str2 : q4.c_2.k(str2, str);
            }
            case 9: {
                kb.i_2 storage = (kb.i_2) target;
                c1.b_2 prefsReader = (c1.b_2) funParam0;
                c1.f_2 countKey = kb.i_2.c;
                // Keep only today's entry in each stored set and count the sets that still hold it
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) prefsReader.a().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        c1.f_2 key = (c1.f_2) entry.getKey();
                        Set set = (Set) entry.getValue();
                        // Read inside the loop, so a run that crosses the boundary of storage.d's
                        // period can compare different entries against different values.
                        String d = storage.d(System.currentTimeMillis());
                        if (set.contains(d)) {
                            HashSet<String> single = new HashSet<>(1);
                            Objects.requireNonNull(d);
                            if (!single.add(d)) {
                                throw new IllegalArgumentException("duplicate element: " + d);
                            }
                            prefsReader.e(key, Collections.unmodifiableSet(single));
                            count++;
                        } else {
                            prefsReader.d(key);
                        }
                    }
                }
                if (count == 0) {
                    prefsReader.d(countKey);
                } else {
                    prefsReader.e(countKey, Long.valueOf(count));
                }
                return null;
            }
            case 10: {
                Object obj3 = funParam0;
                // Guards against the collection printing itself when it contains itself, which
                // would recurse without end.
                return obj3 == (ke.a_2) target ? "(this Collection)" : String.valueOf(obj3);
            }
            case 11: {
                nc.g0_2 sessions = (nc.g0_2) target;
                CorruptionException ex = (CorruptionException) funParam0;
                // Corrupt session data is logged and replaced with a fresh value instead of
                // failing the read.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                return new nc.f0_2(sessions.a.a(null), null, null);
            }
            case 12: {
                md.a_2 listener = (md.a_2) target;
                pd.h_2 registry = (pd.h_2) funParam0;
                // The add is done under registry.c so it does not race other users of registry.d
                // holding the same lock.
                synchronized (registry.c) {
                    registry.d.add(listener);
                }
                return je.q_2.a;
            }
            case 13: {
                MainMenuActivity mainMenuActivity = (MainMenuActivity) target;
                MainMenuOption option = (MainMenuOption) funParam0;
                // Branches follow the declaration order of MainMenuOption; reordering that enum
                // silently changes which screen opens.
                switch (option.ordinal()) {
                    case 0:
                        mainMenuActivity.startActivity(new Intent(mainMenuActivity, LiveStreamActivity.class));
                        break;
                    case 1: {
                        Intent intent = new Intent(mainMenuActivity, GridStreamsActivity.class);
                        intent.putExtra("streams_type", "vod");
                        mainMenuActivity.startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(mainMenuActivity, GridStreamsActivity.class);
                        intent.putExtra("streams_type", "series");
                        mainMenuActivity.startActivity(intent);
                        break;
                    }
                    case 3:
                        mainMenuActivity.startActivity(new Intent(mainMenuActivity, PlaylistsActivity.class));
                        // Only the playlists screen finishes the main menu, so back from there
                        // does not return to it.
                        mainMenuActivity.finish();
                        break;
                    case 4:
                        mainMenuActivity.startActivity(new Intent(mainMenuActivity, SettingsActivity.class));
                        break;
                    default:
                        // Kept for an enum constant with no branch here, so a new option fails
                        // loudly instead of doing nothing.
                        throw new NoWhenBranchMatchedException();
                }
                return je.q_2.a;
            }
            case 14: {
                // The throwable is not used; any failure just clears the holder with h(null).
                Throwable ex2 = (Throwable) funParam0;
                ((qf.c_2) target).h(null);
                return je.q_2.a;
            }
            case 15: {
                BasePlaylistActivity basePlaylistActivity = (BasePlaylistActivity) target;
                basePlaylistActivity.handleBackPress();
                return je.q_2.a;
            }
            case 16: {
                PendingCall pendingCall = (PendingCall) target;
                return pendingCall.call();
            }
            case 17: {
                c5.a_2 database = (c5.a_2) funParam0;
                t4.r_2 owner = (t4.r_2) target;
                owner.h = database;
                return je.q_2.a;
            }
            case 18: {
                t4.b_2 config = (t4.b_2) funParam0;
                t4.v_2 roomOwner = (t4.v_2) target;
                return roomOwner.g(config);
            }
            case 19: {
                xe.a_2 action = (xe.a_2) target;
                return action.b();
            }
            case 20: {
                b5.c_2 statement = (b5.c_2) funParam0;
                PrefsBindingAction prefsBindingAction = (PrefsBindingAction) target;
                // Wraps the raw statement in t4.a_2 and passes it to the inner action, whose own
                // kind decides what is done with it.
                prefsBindingAction.a(new t4.a_2(statement));
                return je.q_2.a;
            }
            case 21: {
                b5.c_2 _stmt = (b5.c_2) funParam0;
                t4.z_2 query = (t4.z_2) target;
                // Bind each argument by its recorded type: 1 null, 2 long, 3 double, 4 text, 5 blob
                int i2 = query.D;
                if (1 <= i2) {
                    int n = 1;
                    while (true) {
                        int n2 = query.C[n];
                        if (n2 != 1) {
                            if (n2 != 2) {
                                if (n2 != 3) {
                                    if (n2 != 4) {
                                        if (n2 == 5) {
                                            byte[] byteArray = query.B[n];
                                            if (byteArray == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            _stmt.i(n, byteArray);
                                        }
                                    } else {
                                        String string = query.A[n];
                                        if (string == null) {
                                            throw new IllegalArgumentException("Required value was null.");
                                        }
                                        _stmt.I(n, string);
                                    }
                                } else {
                                    _stmt.c(n, query.z[n]);
                                }
                            } else {
                                _stmt.g(n, query.y[n]);
                            }
                        } else {
                            _stmt.b(n);
                        }
                        // Counted loop written as while(true) so slot D itself is bound before
                        // exiting.
                        if (n != i2) {
                            n++;
                        } else {
                            break;
                        }
                    }
                }
                return je.q_2.a;
            }
            case 22: {
                Playlist playlist = (Playlist) target;
                b5.a_2 _connection = (b5.a_2) funParam0;
                // A null playlist deletes nothing and still reports success.
                if (playlist != null) {
                    b5.c_2 statement = _connection.e0("DELETE FROM `playlists` WHERE `id` = ?");
                    try {
                        statement.g(1, playlist.getId());
                        statement.U();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            com.bumptech.glide.c_2.c(statement, e);
                        }
                    }
                    // Reached only on success: close the statement with no error, then hand the
                    // connection to fa.b_2.m.
                    com.bumptech.glide.c_2.c(statement, null);
                    fa.b_2.m(_connection);
                }
                return je.q_2.a;
            }
            default: {
                wf.m_2 descriptor = (wf.m_2) target;
                int index = (Integer) funParam0;
                // Builds "name: x" for the element at index; index must be within the bounds of
                // descriptor.e.
                return descriptor.e[index] + ": " + descriptor.j(index).b();
            }
        }
    }
}
