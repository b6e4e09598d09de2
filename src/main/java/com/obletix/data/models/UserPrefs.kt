/*
 * Holds the user's settings as one immutable snapshot and derives unit-converted values from some
 * of them. Those derived getters compute on every read, so they always match the current field
 * values. The companion's get makes a new UserPrefsStore from the given Context on each call and
 * waits for getPreferences to finish before returning the snapshot.
 */
package com.obletix.data.models

import android.content.Context
import app.data.UserPrefsStore
import kotlinx.coroutines.runBlocking
import prefs.CategoryAction
import prefs.NavAction
import prefs.SortOrder

/**
 * As a data class, equals, hashCode and copy cover every constructor field. To change one setting,
 * call copy with that field, and the derived getters below follow without further work.
 */
data class UserPrefs(
    val pin: String,
    val autoUpdateApp: Boolean,
    val rememberLastWatchedLiveStream: Boolean,
    val showLiveFavoritesCategory: Boolean,
    val maxLiveStreamsHistory: Int,
    val reverseUpDownButtons: Boolean,
    val rememberLastCategory: Boolean,
    val hideWatchedStreams: Boolean,
    val showFavoritesCategory: Boolean,
    val showWatchingCategory: Boolean,
    val autoLockAdultVods: Boolean,
    val hideAdultVods: Boolean,
    val directVodPlay: Boolean,
    val playlistExpiryReminder: Int,
    val allowNotifications: Boolean,
    val backgroundPlaylistsUpdateDays: Int,
    val backgroundUpdateOnlyWhenDeviceIdle: Boolean,
    val backgroundUpdateOnlyWhenCharging: Boolean,
    val backgroundUpdateOnlyWhenBatteryNotLow: Boolean,
    val backgroundUpdateOnlyOnUnmeteredNetworks: Boolean,
    val forcePlaylistUpdateDays: Int,
    val infobarAutoHideTimeout: Int,
    val infobarOpacity: Int,
    val listShownAtLiveStreamsStart: SortOrder,
    val autoHideList: Boolean,
    val backButtonBehaviourWithList: NavAction,
    val backButtonBehaviourNoList: CategoryAction,
    val useDefaultSubtitlesStyle: Boolean,
    val subtitlesTransparentBackground: Boolean,
    val subtitlesBackgroundColor: Int,
    val subtitlesTextColor: Int,
    val subtitlesTextSize: Int,
    val defaultLiveVideoSizeMode: Int,
    val defaultVodVideoSizeMode: Int,
    val defaultSeriesVideoSizeMode: Int,
    val rememberLiveStreamVideoSizeMode: Boolean,
    /* VOD | Series */
    val fastForwardRewindSpeed: Int,
    val rememberWatching: Boolean,
    val autoResumePlayback: Boolean,
    val rememberWatchingPosition: Int,
    val setWatchedWhenLeft: Int,
    /* Advanced */
    val liveMaxPlaybackRetriesWhenError: Int,
    val liveStartBufferingDuration: Int,
    val liveStopBufferingDuration: Int,
    val vodSeriesMaxPlaybackRetriesWhenError: Int,
    val vodSeriesStartBufferingDuration: Int,
    val vodSeriesStopBufferingDuration: Int,
    val startOnBoot: Boolean,
    val startToLiveStreams: Boolean,
    val displayLanguage: String,
    val primaryAudioLanguage: String,
    val secondaryAudioLanguage: String,
    val primarySubtitleLanguage: String,
    val secondarySubtitleLanguage: String,
    val lockPIN: String,
    val connectTimeout: Int,
    val connectReadTimeout: Int,
    val connectWriteTimeout: Int,
    val defaultOutputFormat: String?,
    val userHasAcknowledgedNotificationsPermission: Boolean,
    val lastIgnoredAppUpdate: Int
) {

    // For example, an infobarOpacity of 80 gives 0.8f. The value is not clamped, so inputs outside
    // 0 to 100 give fractions outside 0 to 1.
    val infobarOpacityPercent: Float //infobarOpacity in % as a 0f-1.0 fraction
        get() = infobarOpacity.toFloat() / 100f
    // Converts seconds to milliseconds in Int arithmetic, so 5 gives 5000.
    val liveStartBufferingDurationMillis: Int
        get() = liveStartBufferingDuration * 1000
    // Uses the same seconds-to-milliseconds factor as the live start value, so 2 gives 2000.
    val liveStopBufferingDurationMillis: Int
        get() = liveStopBufferingDuration * 1000
    // Unlike the live buffering values, this multiplies by 60_000, so 3 gives 180000 milliseconds.
    val vodSeriesStartBufferingDurationMillis: Int
        get() = vodSeriesStartBufferingDuration * 60_000 //min to millis

    // Uses minutes like the start value, so 1 gives 60000 milliseconds.
    val vodSeriesStopBufferingDurationMillis: Int
        get() = vodSeriesStopBufferingDuration * 60_000

    // setWatchedWhenLeft minutes converted to millis
    val watchedBeforeMinutes: Int
        get() = setWatchedWhenLeft * 60_000

    // rememberWatchingPosition seconds converted to millis
    val whenToRememberWatchingPositionMillis: Long
        get() = rememberWatchingPosition * 1000L

    // runBlocking keeps the calling thread until getPreferences completes, and any exception it
    // throws reaches the caller. @JvmStatic lets Java code call UserPrefs.get(context) directly.
    companion object {
        /** The current settings, read at once from the store (a short blocking read). */
        @JvmStatic
        fun get(context: Context): UserPrefs = runBlocking { UserPrefsStore(context).getPreferences() }
    }
}
