/*
 * Holds one playlist account with its load status, credentials, content counts and saved browsing
 * positions, and derives update, expiry and display text from them. Equality rests on id alone.
 * Fields declared in the body (favsCount, isDefault, saved indices) are cleared by reset and
 * copied by recoverPlaylist, but data-class copy leaves them out.
 */
package com.obletix.data.models

import android.content.Context
import com.obletix.R
import com.obletix.data.db.AppDB
import net.time4j.Moment
import net.time4j.PrettyTime
import net.time4j.format.expert.ChronoFormatter
import net.time4j.format.expert.PatternType
import net.time4j.tz.Timezone
import net.time4j.scale.TimeScale
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import kotlin.time.Duration.Companion.days

data class Playlist(
    val id: Int,
    val name: String,
    val link: String,
    var loadInfoStatus: AccountStatus,
    var userAuth: UserAuth?,
    @JvmField var lastUpdate: Long?,
    var liveCount: Int,
    var vodCount: Int,
    var seriesCount: Int,
    var isDataLoaded: Boolean,
    @field:SerializedName("playlist_provider") val provider: PlaylistProvider?
) : Serializable {
    var favsCount = 0

    // The form the background update worker uses
    var dataLoaded: Boolean
        get() = isDataLoaded
        /**
         * Renamed on the JVM because the default setter name would clash with the one generated
         * for isDataLoaded.
         */
        @JvmName("updateDataLoaded")
        set(value) { isDataLoaded = value }

    var isDefault = false

    var savedLiveCategoryIndex = 0

    var savedLiveStreamIndex = 0

    var savedVodCategoryIndex = 0

    var savedSeriesCategoryIndex = 0

    /**
     * Keeps id, name, link, status, credentials and isDefault.
     */
    fun reset() {
        isDataLoaded = false
        lastUpdate = 0
        liveCount = 0
        vodCount = 0
        seriesCount = 0
        favsCount = 0
        savedLiveCategoryIndex = 0
        savedLiveStreamIndex = 0
        savedVodCategoryIndex = 0
        savedSeriesCategoryIndex = 0
    }

    /**
     * Takes status, credentials, counts and positions from another instance but keeps this id,
     * name, link and provider. It then recounts favourites for this id, so it must run in a
     * coroutine.
     */
    suspend fun recoverPlaylist(db: AppDB, playlist: Playlist) {
        this@Playlist.loadInfoStatus = playlist.loadInfoStatus
        this@Playlist.userAuth = playlist.userAuth
        this@Playlist.lastUpdate = playlist.lastUpdate
        this@Playlist.liveCount = playlist.liveCount
        this@Playlist.vodCount = playlist.vodCount
        this@Playlist.seriesCount = playlist.seriesCount
        this@Playlist.isDataLoaded = playlist.isDataLoaded
        this@Playlist.savedLiveCategoryIndex = playlist.savedLiveCategoryIndex
        this@Playlist.savedLiveStreamIndex = playlist.savedLiveStreamIndex
        this@Playlist.savedVodCategoryIndex = playlist.savedVodCategoryIndex
        this@Playlist.savedSeriesCategoryIndex = playlist.savedSeriesCategoryIndex
        this@Playlist.isDefault = playlist.isDefault
        // The favourites count is the sum of the counts from the three stream tables
        val liveCount = db.liveStreamDao().countFavorites(id)
        val seriesCount = db.seriesStreamDao().countFavorites(id)
        val vodCount = db.vodStreamDao().countFavorites(id)
        favsCount = liveCount + seriesCount + vodCount
    }

    /**
     * Playlists with the same id are equal even if every other field differs, and hashCode returns
     * id to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Playlist && other.id == id
    }

    override fun hashCode(): Int {
        return id
    }

    val isActive: Boolean
        get() = listOf(AccountStatus.ACTIVE, AccountStatus.TRIAL).contains(loadInfoStatus)

    /**
     * True only for an active or trial account whose known expiry is at most days days ahead. For
     * example, days = 3 is true from 259,200,000 ms before expiry up to the expiry itself.
     */
    fun isAboutToExpire(days: Int): Boolean {
        if (!isActive) return false
        val expMillis = (userAuth?.userInfo?.expDateMillis ?: return false).toLong()
        val now = System.currentTimeMillis()
        return expMillis - days * 86400000L <= now && now <= expMillis
    }

    /**
     * Zero disables updating. Otherwise, with lastUpdate 0 and days 1, the result turns true once
     * now passes 86,400,000.
     */
    fun shouldUpdate(days: Int): Boolean {
        if (days == 0) return false
        if (lastUpdate == null) return true
        val currentTime = System.currentTimeMillis()
        return currentTime > (lastUpdate!! + days.days.inWholeMilliseconds)
    }

    /**
     * This is the same test as shouldUpdate without the zero guard, so days = 0 is true for any
     * lastUpdate before now.
     */
    fun shouldBackgroundUpdate(days: Int): Boolean {
        if (lastUpdate == null) return true
        val currentTime = System.currentTimeMillis()
        return currentTime > (lastUpdate!! + days.days.inWholeMilliseconds)
    }

    /**
     * Both names set gives "P (name)", where P is the provider name. Either one alone is returned
     * as it is, and neither gives the undefined string.
     */
    fun getDisplayName(context: Context): String? {
        return if (name.isBlank()) {
            if (provider == null || provider.name.isNullOrBlank()) context.getString(R.string.undefined)
            else provider.name
        } else {
            if (provider == null || provider.name.isNullOrBlank()) name
            else provider.name + " (" + name + ")"
        }
    }

    /**
     * Milliseconds are cut to whole POSIX seconds, and a null lastUpdate or null result gives the
     * undefined string.
     */
    fun getRelativeLastUpdateString(context: Context): String {
        return PrettyTime.of(Locale.getDefault()).printRelativeInStdTimezone(
            Moment.of((lastUpdate ?: return context.getString(R.string.undefined)) / 1000, 0,
                TimeScale.POSIX))
            ?: context.getString(R.string.undefined)
    }

    fun getRelativeExpiryString(context: Context): String {
        val expDate = (userAuth?.userInfo?.expDateMillis ?: return context.getString(R.string.undefined)).toLong()
        val resId = if (loadInfoStatus == AccountStatus.EXPIRED) R.string.expired_with_date else R.string.expires_with_date
        // This is an absolute, truncated day count, so expiry 36 hours ahead or past both give 1.
        // Only EXPIRED picks the past-tense wording.
        val daysLeft = abs(expDate - System.currentTimeMillis()) / 86400000L
        val daysString = context.getString(resId, daysLeft)
        return daysString ?: context.getString(R.string.undefined)
    }

    fun getFullExpiryString(context: Context): String {
        // The expiry date is stored in seconds
        val expSeconds = (userAuth?.userInfo?.expDate ?: return context.getString(R.string.undefined)).toLong()
        val resId =
            if (loadInfoStatus == AccountStatus.EXPIRED) R.string.expired_with_dates else R.string.expires_on_with_dates
        // Seconds are scaled to milliseconds before the same absolute, truncated day count.
        val daysLeft = abs(1000 * expSeconds - System.currentTimeMillis()) / 86400000L
        // Uses the device locale and time zone with a 24-hour clock.
        val momentString = ChronoFormatter.ofMomentPattern("EE dd/MM/yyyy HH:mm", PatternType.CLDR, Locale.getDefault(),
            Timezone.ofSystem().id).format(
            Moment.of(expSeconds, 0, TimeScale.POSIX)
        )
        val daysString = context.getString(resId, daysLeft, momentString)
        return daysString ?: context.getString(R.string.undefined)
    }

    /**
     * Only ACTIVE and TRIAL count as active.
     */
    enum class AccountStatus {
        NOT_LOADED,
        LOADING,
        ACTIVE,
        EXPIRED,
        TRIAL,
        ERROR,
        INVALID_LINK,
        INVALID_USER,
        INACTIVE
    }
}
