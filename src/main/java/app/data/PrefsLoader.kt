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
import settings.CategoryAction
import settings.CommonKeys
import settings.FlagKeys
import settings.LayoutKeys
import settings.LocaleKeys
import settings.MiscKeys
import settings.NavAction
import settings.PlayerKeys
import settings.SortOrder
import settings.VideoKeys
import settings.ViewKeys
import settings.ZoneKeys

/**
 * Maps raw stored preferences into one UserPrefs value, filling each key that was never written
 * with a default so readers never see a partial object.
 */
class PrefsLoader(private val store: UserPrefsStore) {

    fun getUserPrefs(): Flow<UserPrefs> = store.data.map {
        var uid = it[CommonKeys.USER_ID]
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
            showVideos = it[CommonKeys.SHOW_VIDEOS] ?: true,
            autoLock = it[AudioKeys.AUTO_LOCK] ?: true,
            mediaPaging = it[AudioKeys.MEDIA_PAGING] ?: true,
            pageSize = it[AudioKeys.PAGE_SIZE] ?: AudioKeys.PAGE_SIZE_SETTING.defaultValue,
            raf = it[AudioKeys.RAF] ?: false,
            shuffle = it[AudioKeys.SHUFFLE] ?: true,
            loop = it[AudioKeys.LOOP] ?: false,
            cover = it[AudioKeys.COVER] ?: true,
            sort = it[AudioKeys.SORT] ?: true,
            useTabs = it[AudioKeys.USE_TABS] ?: true,
            drawerSear = it[AudioKeys.DRAWER_SEARCH] ?: true,
            keepScreenOn = it[AudioKeys.KEEP_SCREEN_ON] ?: false,
            font = it[MiscKeys.FONT] ?: MiscKeys.FONT_SETTING.defaultValue,
            scrollButton = it[MiscKeys.SCROLL_BUTTON] ?: true,
            videoZoom = it[VideoKeys.VIDEO_ZOOM] ?: VideoKeys.VIDEO_ZOOM_SETTING.defaultValue,
            doubleTapFullscreen = it[VideoKeys.DOUBLE_TAP_FULLSCREEN] ?: false,
            rememberBrightness = it[VideoKeys.REMEMBER_BRIGHTNESS] ?: true,
            fastMove = it[VideoKeys.FAST_MOVE] ?: true,
            keepPortrait = it[VideoKeys.KEEP_PORTRAIT] ?: true,
            controllerTimeout = it[VideoKeys.CONTROLLER_TIMEOUT] ?: VideoKeys.CONTROLLER_TIMEOUT_SETTING.defaultValue,
            viewMode = it[ViewKeys.VIEW_MODE] ?: ViewKeys.VIEW_MODE_SETTING.defaultValue,
            childCount = it[ViewKeys.CHILD_COUNT] ?: ViewKeys.CHILD_COUNT_SETTING.defaultValue,

            childSort = it[ViewKeys.CHILD_SORT]?.let {
                // Enums are stored by name; a name that no longer matches a constant throws, and
                // that is turned into null so the default below applies.
                try {
                    SortOrder.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Null here falls through the elvis to SortOrder.LIVE_STREAMS.
                    null
                }
            } ?: SortOrder.LIVE_STREAMS,

            reversedSort = it[ViewKeys.REVERSED_SORT] ?: true,

            itemSelect = it[ViewKeys.ITEM_SELECT]?.let {
                // Same rule as childSort: an unknown stored name falls back to
                // NavAction.UP_ONE_LEVEL instead of failing the whole flow.
                try {
                    NavAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Null here falls through the elvis to NavAction.UP_ONE_LEVEL.
                    null
                }
            } ?: NavAction.UP_ONE_LEVEL,

            itemLongSelect = it[ViewKeys.ITEM_LONG_SELECT]?.let {
                // An unknown stored name falls back to CategoryAction.SHOW_LIVE_STREAMS.
                try {
                    CategoryAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Null here falls through the elvis to CategoryAction.SHOW_LIVE_STREAMS.
                    null
                }
            } ?: CategoryAction.SHOW_LIVE_STREAMS,

            showProgress = it[ViewKeys.SHOW_PROGRESS] ?: true,
            reloadOnResume = it[ViewKeys.RELOAD_ON_RESUME] ?: true,
            bg = it[ViewKeys.BG_COLOR] ?: Color.BLACK,
            fg = it[ViewKeys.FG_COLOR] ?: Color.WHITE,
            fullscreen = it[ViewKeys.FULLSCREEN] ?: ViewKeys.FULLSCREEN_SETTING.defaultValue,

            audioTrackId = it[PlayerKeys.AUDIO_TRACK_ID] ?: 0,
            textTrackId = it[PlayerKeys.TEXT_TRACK_ID] ?: 0,
            videoTrackId = it[PlayerKeys.VIDEO_TRACK_ID] ?: 0,
            playAll = it[PlayerKeys.PLAY_ALL] ?: true,
            autoplay = it[PlayerKeys.AUTOPLAY] ?: PlayerKeys.AUTOPLAY_SETTING.defaultValue,
            videoPrev = it[PlayerKeys.VIDEO_PREV] ?: true,
            videoLoop = it[PlayerKeys.VIDEO_LOOP] ?: false,
            seekInterval = it[PlayerKeys.SEEK_INTERVAL] ?: PlayerKeys.SEEK_INTERVAL_SETTING.defaultValue,
            previousThreshold = it[PlayerKeys.PREVIOUS_THRESHOLD] ?: PlayerKeys.PREVIOUS_THRESHOLD_SETTING.defaultValue,
            buffer = it[PlayerKeys.BUFFER] ?: PlayerKeys.BUFFER_SETTING.defaultValue,
            maxBuffer = it[PlayerKeys.MAX_BUFFER] ?: PlayerKeys.MAX_BUFFER_SETTING.defaultValue,
            bufferForPlayback = it[PlayerKeys.BUFFER_FOR_PLAYBACK] ?: PlayerKeys.BUFFER_FOR_PLAYBACK_SETTING.defaultValue,
            bufferForRebuffer = it[PlayerKeys.BUFFER_FOR_REBUFFER] ?: PlayerKeys.BUFFER_SETTING.defaultValue,
            background = it[PlayerKeys.BACKGROUND] ?: PlayerKeys.BACKGROUND_SETTING.defaultValue,
            videoBackground = it[PlayerKeys.VIDEO_BACKGROUND] ?: PlayerKeys.VIDEO_BACKGROUND_SETTING.defaultValue,
            highContrast = it[FlagKeys.HIGH_CONTRAST] ?: false,
            disableAnimations = it[FlagKeys.DISABLE_ANIMATIONS] ?: false,
            language = it[LocaleKeys.LANGUAGE] ?: "en",
            contentCategory = it[LocaleKeys.CONTENT_CATEGORY] ?: "default",
            contentType = it[LocaleKeys.CONTENT_TYPE] ?: "default",
            showLanguage = it[LocaleKeys.SHOW_LANGUAGE] ?: "default",
            countryFilter = it[LocaleKeys.COUNTRY_FILTER] ?: "default",
            showCountryFlags = it[ZoneKeys.COUNTRY_FLAGS] ?: "0000",
            navItems = it[LayoutKeys.NAV_ITEMS] ?: LayoutKeys.NAV_ITEMS_SETTING.defaultValue,
            navPosition = it[LayoutKeys.NAV_POSITION] ?: LayoutKeys.NAV_POSITION_SETTING.defaultValue,
            navLabels = it[LayoutKeys.NAV_LABELS] ?: LayoutKeys.NAV_LABELS_SETTING.defaultValue,
            mediaBackground = it[LayoutKeys.MEDIA_BACKGROUND],
            autoTap = it[AnalyticsEvent.AUTO_TAP] ?: false,
            firstTime = it[AnalyticsEvent.FIRST_TIME] ?: -1,
        )
    }
}
