package app.data

import android.graphics.Color
import com.obletix.data.models.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.AudioKeys
import settings.AnalyticsEvent
import prefs.CategoryAction
import settings.CommonKeys
import settings.FlagKeys
import settings.LayoutKeys
import settings.LocaleKeys
import settings.MiscKeys
import prefs.NavAction
import settings.PlayerKeys
import prefs.SortOrder
import settings.VideoKeys
import settings.ViewKeys
import settings.ZoneKeys

/**
 * Maps raw stored preferences into one UserPrefs value, filling each key that was never written
 * with a default so readers never see a partial object.
 */
class PrefsLoader(private val store: UserPrefsStore) {

    fun getUserPrefs(): Flow<UserPrefs> = store.data.map {
        var uid = it[CommonKeys.pin]
        // A missing id is generated here rather than at install, so any emission read before the
        // write below lands can carry its own fresh value.
        if (uid == null) {
            // No stored id yet: pick a random one and persist it in the background
            uid = (100001 until 1_000_000).random().toString()
            // The write runs on a separate scope so the map lambda does not wait on storage; the
            // store then emits again with the persisted id.
            CoroutineScope(Dispatchers.IO).launch {

                store.storeUserId(uid)
            }
        }
        // Positional first argument is the user id; every other field is named, so reordering the
        // named fields is harmless.
        UserPrefs(
            uid,
            autoUpdateApp = it[CommonKeys.autoUpdateApp] ?: true,
            rememberLastWatchedLiveStream = it[AudioKeys.rememberLastWatchedLiveStream] ?: true,
            showLiveFavoritesCategory = it[AudioKeys.showLiveFavoritesCategory] ?: true,
            maxLiveStreamsHistory = it[AudioKeys.liveHistoryMax] ?: AudioKeys.LIVE_HISTORY_MAX.defaultValue,
            reverseUpDownButtons = it[AudioKeys.reverseUpDownButtons] ?: false,
            rememberLastCategory = it[AudioKeys.rememberLastCategory] ?: true,
            hideWatchedStreams = it[AudioKeys.hideWatchedStreams] ?: false,
            showFavoritesCategory = it[AudioKeys.showFavoritesCategory] ?: true,
            showWatchingCategory = it[AudioKeys.showWatchingCategory] ?: true,
            autoLockAdultVods = it[AudioKeys.autoLockAdultVods] ?: true,
            hideAdultVods = it[AudioKeys.hideAdultVods] ?: true,
            directVodPlay = it[AudioKeys.directVodPlay] ?: false,
            playlistExpiryReminder = it[MiscKeys.playlistExpiryReminder] ?: MiscKeys.PLAYLIST_EXPIRY.defaultValue,
            allowNotifications = it[MiscKeys.allowNotifications] ?: true,
            backgroundPlaylistsUpdateDays = it[VideoKeys.backgroundPlaylistsUpdate] ?: VideoKeys.BACKGROUND_UPDATE_INTERVAL.defaultValue,
            backgroundUpdateOnlyWhenDeviceIdle = it[VideoKeys.backgroundUpdateDeviceIdle] ?: false,
            backgroundUpdateOnlyWhenCharging = it[VideoKeys.backgroundUpdateCharging] ?: true,
            backgroundUpdateOnlyWhenBatteryNotLow = it[VideoKeys.backgroundUpdateBatteryNotLow] ?: true,
            backgroundUpdateOnlyOnUnmeteredNetworks = it[VideoKeys.backgroundUpdateUnmetered] ?: true,
            forcePlaylistUpdateDays = it[VideoKeys.forcePlaylistsUpdate] ?: VideoKeys.BACKGROUND_UPDATE_DELAY.defaultValue,
            infobarAutoHideTimeout = it[ViewKeys.infobarAutoHideTimeout] ?: ViewKeys.INFOBAR_AUTO_HIDE.defaultValue,
            infobarOpacity = it[ViewKeys.infobarOpacity] ?: ViewKeys.INFOBAR_OPACITY.defaultValue,

            listShownAtLiveStreamsStart = it[ViewKeys.listShownAtLiveStreamsStart]?.let {
                // Enums are stored by name; a name that no longer matches a constant throws, and
                // that is turned into null so the default below applies.
                try {
                    SortOrder.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Null here falls through the elvis to SortOrder.LIVE_STREAMS.
                    null
                }
            } ?: SortOrder.LIVE_STREAMS,

            autoHideList = it[ViewKeys.autoHideList] ?: true,

            backButtonBehaviourWithList = it[ViewKeys.backButtonBehaviourWithList]?.let {
                // Same rule as childSort: an unknown stored name falls back to
                // NavAction.UP_ONE_LEVEL instead of failing the whole flow.
                try {
                    NavAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Null here falls through the elvis to NavAction.UP_ONE_LEVEL.
                    null
                }
            } ?: NavAction.UP_ONE_LEVEL,

            backButtonBehaviourNoList = it[ViewKeys.backButtonBehaviourNoList]?.let {
                // An unknown stored name falls back to CategoryAction.SHOW_LIVE_STREAMS.
                try {
                    CategoryAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Null here falls through the elvis to CategoryAction.SHOW_LIVE_STREAMS.
                    null
                }
            } ?: CategoryAction.SHOW_LIVE_STREAMS,

            useDefaultSubtitlesStyle = it[ViewKeys.useDefaultSubtitlesStyle] ?: true,
            subtitlesTransparentBackground = it[ViewKeys.subtitlesTransparentBackground] ?: true,
            subtitlesBackgroundColor = it[ViewKeys.subtitlesBackgroundColor] ?: Color.BLACK,
            subtitlesTextColor = it[ViewKeys.subtitlesTextColor] ?: Color.WHITE,
            subtitlesTextSize = it[ViewKeys.subtitlesTextSize] ?: ViewKeys.SUBTITLES_TEXT_SIZE.defaultValue,

            defaultLiveVideoSizeMode = it[PlayerKeys.defaultLiveVideoSizeMode] ?: 0,
            defaultVodVideoSizeMode = it[PlayerKeys.defaultVodVideoSizeMode] ?: 0,
            defaultSeriesVideoSizeMode = it[PlayerKeys.defaultSeriesVideoSizeMode] ?: 0,
            rememberLiveStreamVideoSizeMode = it[PlayerKeys.rememberLiveVideoSizeMode] ?: true,
            fastForwardRewindSpeed = it[PlayerKeys.fastForwardRewindSpeed] ?: PlayerKeys.FAST_FORWARD_REWIND_SPEED.defaultValue,
            rememberWatching = it[PlayerKeys.rememberWatching] ?: true,
            autoResumePlayback = it[PlayerKeys.autoResumePlayback] ?: false,
            rememberWatchingPosition = it[PlayerKeys.rememberWatchingPosition] ?: PlayerKeys.WATCHING_POSITION.defaultValue,
            setWatchedWhenLeft = it[PlayerKeys.setWatchedWhenMinutesLeft] ?: PlayerKeys.MINUTES_LEFT_WATCHED.defaultValue,
            liveMaxPlaybackRetriesWhenError = it[PlayerKeys.liveMaxPlaybackRetriesWhenError] ?: PlayerKeys.LIVE_MAX_RETRIES.defaultValue,
            liveStartBufferingDuration = it[PlayerKeys.liveStartBuffering] ?: PlayerKeys.LIVE_START_BUFFERING.defaultValue,
            liveStopBufferingDuration = it[PlayerKeys.liveStopBuffering] ?: PlayerKeys.LIVE_STOP_BUFFERING.defaultValue,
            vodSeriesMaxPlaybackRetriesWhenError = it[PlayerKeys.vodSeriesMaxPlaybackRetriesWhenError] ?: PlayerKeys.LIVE_MAX_RETRIES.defaultValue,
            vodSeriesStartBufferingDuration = it[PlayerKeys.vodSeriesStartBuffering] ?: PlayerKeys.VOD_START_BUFFERING.defaultValue,
            vodSeriesStopBufferingDuration = it[PlayerKeys.vodSeriesStopBuffering] ?: PlayerKeys.VOD_STOP_BUFFERING.defaultValue,
            startOnBoot = it[FlagKeys.startOnBoot] ?: false,
            startToLiveStreams = it[FlagKeys.startToLive] ?: false,
            displayLanguage = it[LocaleKeys.displayLanguage] ?: "en",
            primaryAudioLanguage = it[LocaleKeys.primaryAudioLanguage] ?: "default",
            secondaryAudioLanguage = it[LocaleKeys.secondaryAudioLanguage] ?: "default",
            primarySubtitleLanguage = it[LocaleKeys.primarySubtitleLanguage] ?: "default",
            secondarySubtitleLanguage = it[LocaleKeys.secondarySubtitleLanguage] ?: "default",
            lockPIN = it[ZoneKeys.lockPin] ?: "0000",
            connectTimeout = it[LayoutKeys.connectTimeout] ?: LayoutKeys.CONNECT_TIMEOUT.defaultValue,
            connectReadTimeout = it[LayoutKeys.connectReadTimeout] ?: LayoutKeys.CONNECT_READ_TIMEOUT.defaultValue,
            connectWriteTimeout = it[LayoutKeys.connectWriteTimeout] ?: LayoutKeys.CONNECT_WRITE_TIMEOUT.defaultValue,
            defaultOutputFormat = it[LayoutKeys.defaultOutputFormat],
            userHasAcknowledgedNotificationsPermission = it[AnalyticsEvent.notificationsPermissionAcknowledged] ?: false,
            lastIgnoredAppUpdate = it[AnalyticsEvent.lastIgnoreAppUpdate] ?: -1,
        )
    }
}
