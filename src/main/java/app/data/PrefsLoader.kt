/*
 * Builds a UserPrefs snapshot from a key-value preference store, turning each emission of the
 * store's data flow into one fully populated object. Each setting is read by its typed key and,
 * when absent, replaced by a literal or by the defaultValue of a matching key constant, so
 * defaultOutputFormat is the only field that can come out null. The only write happens when no
 * user id is stored: a random id is generated and saved on the IO dispatcher while the mapping
 * carries on. Stored enum names are parsed back into enums, with a fallback when the text is not a
 * valid constant.
 */
package app.data

import android.graphics.Color
import com.obletix.data.models.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.StreamKeys
import settings.PromptKeys
import prefs.CategoryAction
import settings.AppInfoKeys
import settings.BootKeys
import settings.ConnectionKeys
import settings.LocaleKeys
import settings.NotificationKeys
import prefs.NavAction
import settings.PlayerKeys
import prefs.SortOrder
import settings.PlaylistUpdateKeys
import settings.DisplayKeys
import settings.ParentalLockKeys

/**
 * Holds no state of its own: every value comes from the injected store on each emission, so
 * separate collectors each map the same data independently.
 */
class PrefsLoader(private val store: UserPrefsStore) {

    /**
     * The returned flow is cold and lazy: nothing is read until it is collected, and each new
     * store snapshot produces a fresh UserPrefs through this lambda.
     */
    fun getUserPrefs(): Flow<UserPrefs> = store.data.map {
        // Declared as var because the value is replaced below when the key is unset; a stored id
        // is used as it is.
        var uid = it[AppInfoKeys.pin]
        if (uid == null) {
            // No stored id yet: pick a random one and persist it in the background
            uid = (100001 until 1_000_000).random().toString()
            // The launch runs in a new scope tied to no lifecycle, and the mapping does not wait
            // for it, so the object built below already carries the new id before it is saved.
            // Until the saved key shows up in the store, any further snapshot without it draws a
            // different random id.
            CoroutineScope(Dispatchers.IO).launch {

                store.storeUserId(uid)
            }
        }
        // Arguments after uid are named, so their order does not matter, and the elvis on each
        // supplies the value used when the key has never been written. defaultOutputFormat has no
        // fallback and stays null when unset, and lastIgnoredAppUpdate becomes -1 when nothing is
        // stored.
        UserPrefs(
            uid,
            autoUpdateApp = it[AppInfoKeys.autoUpdateApp] ?: true,
            rememberLastWatchedLiveStream = it[StreamKeys.rememberLastWatchedLiveStream] ?: true,
            showLiveFavoritesCategory = it[StreamKeys.showLiveFavoritesCategory] ?: true,
            maxLiveStreamsHistory = it[StreamKeys.liveHistoryMax] ?: StreamKeys.LIVE_HISTORY_MAX.defaultValue,
            reverseUpDownButtons = it[StreamKeys.reverseUpDownButtons] ?: false,
            rememberLastCategory = it[StreamKeys.rememberLastCategory] ?: true,
            hideWatchedStreams = it[StreamKeys.hideWatchedStreams] ?: false,
            showFavoritesCategory = it[StreamKeys.showFavoritesCategory] ?: true,
            showWatchingCategory = it[StreamKeys.showWatchingCategory] ?: true,
            autoLockAdultVods = it[StreamKeys.autoLockAdultVods] ?: true,
            hideAdultVods = it[StreamKeys.hideAdultVods] ?: true,
            directVodPlay = it[StreamKeys.directVodPlay] ?: false,
            playlistExpiryReminder = it[NotificationKeys.playlistExpiryReminder] ?: NotificationKeys.PLAYLIST_EXPIRY.defaultValue,
            allowNotifications = it[NotificationKeys.allowNotifications] ?: true,
            backgroundPlaylistsUpdateDays = it[PlaylistUpdateKeys.backgroundPlaylistsUpdate] ?: PlaylistUpdateKeys.BACKGROUND_UPDATE_INTERVAL.defaultValue,
            backgroundUpdateOnlyWhenDeviceIdle = it[PlaylistUpdateKeys.backgroundUpdateDeviceIdle] ?: false,
            backgroundUpdateOnlyWhenCharging = it[PlaylistUpdateKeys.backgroundUpdateCharging] ?: true,
            backgroundUpdateOnlyWhenBatteryNotLow = it[PlaylistUpdateKeys.backgroundUpdateBatteryNotLow] ?: true,
            backgroundUpdateOnlyOnUnmeteredNetworks = it[PlaylistUpdateKeys.backgroundUpdateUnmetered] ?: true,
            forcePlaylistUpdateDays = it[PlaylistUpdateKeys.forcePlaylistsUpdate] ?: PlaylistUpdateKeys.BACKGROUND_UPDATE_DELAY.defaultValue,
            infobarAutoHideTimeout = it[DisplayKeys.infobarAutoHideTimeout] ?: DisplayKeys.INFOBAR_AUTO_HIDE.defaultValue,
            infobarOpacity = it[DisplayKeys.infobarOpacity] ?: DisplayKeys.INFOBAR_OPACITY.defaultValue,

            listShownAtLiveStreamsStart = it[DisplayKeys.listShownAtLiveStreamsStart]?.let {
                try {
                    // valueOf needs the exact constant name and throws for anything else, such as
                    // a name that is not a constant of the current enum.
                    SortOrder.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Returning null hands the case to the elvis after the let, so a stored value
                    // like "UNKNOWN" resolves to SortOrder.LIVE_STREAMS instead of failing the
                    // whole flow. An unset key skips the let entirely and reaches the same
                    // default.
                    null
                }
            } ?: SortOrder.LIVE_STREAMS,

            autoHideList = it[DisplayKeys.autoHideList] ?: true,

            backButtonBehaviourWithList = it[DisplayKeys.backButtonBehaviourWithList]?.let {
                try {
                    // Same parse-and-fall-back pattern as above: an unrecognised or missing stored
                    // name ends as NavAction.UP_ONE_LEVEL.
                    NavAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: NavAction.UP_ONE_LEVEL,

            backButtonBehaviourNoList = it[DisplayKeys.backButtonBehaviourNoList]?.let {
                try {
                    // Same pattern again: an unknown or missing value yields
                    // CategoryAction.SHOW_LIVE_STREAMS.
                    CategoryAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: CategoryAction.SHOW_LIVE_STREAMS,

            useDefaultSubtitlesStyle = it[DisplayKeys.useDefaultSubtitlesStyle] ?: true,
            subtitlesTransparentBackground = it[DisplayKeys.subtitlesTransparentBackground] ?: true,
            subtitlesBackgroundColor = it[DisplayKeys.subtitlesBackgroundColor] ?: Color.BLACK,
            subtitlesTextColor = it[DisplayKeys.subtitlesTextColor] ?: Color.WHITE,
            subtitlesTextSize = it[DisplayKeys.subtitlesTextSize] ?: DisplayKeys.SUBTITLES_TEXT_SIZE.defaultValue,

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
            startOnBoot = it[BootKeys.startOnBoot] ?: false,
            startToLiveStreams = it[BootKeys.startToLive] ?: false,
            displayLanguage = it[LocaleKeys.displayLanguage] ?: "en",
            primaryAudioLanguage = it[LocaleKeys.primaryAudioLanguage] ?: "default",
            secondaryAudioLanguage = it[LocaleKeys.secondaryAudioLanguage] ?: "default",
            primarySubtitleLanguage = it[LocaleKeys.primarySubtitleLanguage] ?: "default",
            secondarySubtitleLanguage = it[LocaleKeys.secondarySubtitleLanguage] ?: "default",
            lockPIN = it[ParentalLockKeys.lockPin] ?: "0000",
            connectTimeout = it[ConnectionKeys.connectTimeout] ?: ConnectionKeys.CONNECT_TIMEOUT.defaultValue,
            connectReadTimeout = it[ConnectionKeys.connectReadTimeout] ?: ConnectionKeys.CONNECT_READ_TIMEOUT.defaultValue,
            connectWriteTimeout = it[ConnectionKeys.connectWriteTimeout] ?: ConnectionKeys.CONNECT_WRITE_TIMEOUT.defaultValue,
            defaultOutputFormat = it[ConnectionKeys.defaultOutputFormat],
            userHasAcknowledgedNotificationsPermission = it[PromptKeys.notificationsPermissionAcknowledged] ?: false,
            lastIgnoredAppUpdate = it[PromptKeys.lastIgnoreAppUpdate] ?: -1,
        )
    }
}
