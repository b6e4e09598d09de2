/*
 * Holds the account state read from JSON and shares it app-wide through a companion singleton,
 * which starts as an empty NOT_LOADED account. Calling getInstance with a JSON string parses it
 * through Gson with the playlist adapter factory and replaces the shared instance; calling it with
 * no argument returns whatever instance is current. Playlist edits write to the history DAO first
 * and then change the in-memory list.
 */
package com.obletix.data.models

import android.content.Context
import androidx.annotation.ColorInt
import androidx.room.withTransaction
import com.google.gson.Gson
import com.obletix.R
import com.obletix.data.db.AppDB
import com.obletix.data.remote.adapters.PlaylistTypeAdapterFactory
import java.io.Serializable
import java.util.Locale
import net.time4j.Moment
import net.time4j.PrettyTime
import net.time4j.format.expert.ChronoFormatter
import net.time4j.format.expert.PatternType
import net.time4j.tz.Timezone
import net.time4j.scale.TimeScale
import com.google.gson.annotations.SerializedName

class Account private constructor(
    val identifier: String,
    val status: Status = Status.NOT_LOADED,
    @JvmField val expiry: Long?,
    @SerializedName("is_new_device")
    val isNewDevice: Boolean?,
    var playlists: ArrayList<Playlist>,
    @SerializedName("au")
    val lastUpdate: AppUpdate?
) : Serializable {

    enum class Status(val title: Int) {
        NOT_LOADED(R.string.not_loaded), ACTIVE(R.string.active), TRIAL(R.string.trial), EXPIRED(R.string.expired)
    }

    val defaultPlaylist: Playlist?
        get() = playlists.find {
            it.isDefault
        }

    fun getFullExpiryString(context: Context, prefix: Int): String {
        if (expiry != null) {
            // The expiry is read as seconds since the Unix epoch on the POSIX scale, with zero
            // nanoseconds.
            val local = Moment.of(expiry, 0, TimeScale.POSIX)
            val dateFormat = "EE dd/MM/yyyy HH:mm"
            // Relative wording, such as "in 3 days", in the device's default locale.
            val dateForHuman = PrettyTime.of(Locale.getDefault()).printRelativeInStdTimezone(local)
            // Formatted in the system time zone
            val dateForMachine = ChronoFormatter.ofMomentPattern(dateFormat, PatternType.CLDR, Locale.getDefault(), Timezone.ofSystem().id).format(local)
            // The prefix resource must take two format arguments: the relative date first, then
            // the absolute date.
            context.getString(prefix, dateForHuman, dateForMachine)?.let { return it }
        }
        // A null expiry yields the never_lifetime text.
        return context.getString(R.string.never_lifetime)
    }

    /**
     * False for an empty playlist list.
     */
    fun playlistAboutToExpire(days: Int): Boolean = playlists.any {
        it.isAboutToExpire(days)
    }

    /**
     * The stored row goes first; if the DAO call throws, the in-memory list is left unchanged.
     */
    suspend fun removePlaylist(db: AppDB, playlist: Playlist) {
        db.historyDao().remove(playlist)
        playlists.remove(playlist)
    }

    suspend fun updatePlaylist(db: AppDB, playlist: Playlist) {
        db.historyDao().replacePlaylist(playlist)
        // A playlist read from the database may be missing from a not yet loaded account
        if (playlist !in playlists) return
        // Equality comes from Playlist.equals, so the equal element already in the list is swapped
        // for the given instance at its first matching index.
        playlists[playlists.indexOf(playlist)] = playlist
    }

    suspend fun updatePlaylists(db: AppDB) = db.withTransaction {
        // Take the stored playlists, clear them, and let matching current playlists recover their state
        val backup = db.historyDao().get()
        // The stored rows are cleared before committing, so playlists dropped from the account
        // also disappear from storage; in one transaction, so a failed commit keeps them all.
        db.historyDao().clear()

        playlists.forEach {
            // When a playlist has no stored match, indexOf gives -1 and getOrNull turns that into
            // null, so the playlist keeps its current state.
            val backupPlaylist = backup.getOrNull(backup.indexOf(it))
            if (backupPlaylist != null)
                it.recoverPlaylist(db, backupPlaylist)
        }

        // Writes the whole current list, so the stored rows then match the account's playlists
        // exactly.
        db.historyDao().commit(playlists)
    }

    companion object {
        /**
         * Volatile lets reads that skip the lock still see the latest assigned account.
         */
        @Volatile
        private var instance = Account("", Status.NOT_LOADED, null, false, arrayListOf(), null)

        /**
         * The lock on the companion keeps parsing and replacing the instance from overlapping
         * between threads.
         */
        fun getInstance(json: String? = null): Account = synchronized(this) {
            if (json == null) {
                instance
            } else {
                val gson = Gson().newBuilder().registerTypeAdapterFactory(PlaylistTypeAdapterFactory()).create()
                val result = gson.fromJson(json, Account::class.java)
                updateInstance(result)
                result
            }
        }

        fun updateInstance(account: Account)
        {
            instance = account
        }

        @ColorInt
        fun getStatusColor(account: Account?, context: Context) = context.getColor(
            when (account?.status) {
                Status.ACTIVE -> R.color.good
                Status.TRIAL -> R.color.warning
                else -> R.color.error
            }
        )

        fun getStatusText(account: Account?, context: Context): String = context.getString(
            account?.status?.title ?: R.string.error
        )
    }
}
