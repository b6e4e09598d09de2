/*
 * Handles a click on one of several screens, choosing the behaviour by kind and casting target and
 * holder to the types that branch expects. A listener built with a mismatched pair therefore
 * throws ClassCastException on its first click. Kinds 1 to 6 each have their own branch, and every
 * other kind runs the season branch. The list branches follow one pattern: store the clicked row
 * as the adapter's selection, notify the old and new rows so both rebind, then read the chosen
 * item and hand it to the adapter's listener or activity.
 */
package app.settings

// The click kinds 1 to 7 of the player, VOD, category, episode, live list, main-menu and season
// screens; ClickHandler keeps the app-info kind 0.

import app.ui.adapters.LiveHistoryAdapter as LiveStreamAdapter
import app.ui.adapters.LiveHistoryAdapter.HistoryViewHolder as LiveStreamViewHolder
import app.ui.adapters.MainMenuAdapter as MenuAdapter
import app.ui.adapters.MenuOption as MenuItemType
import app.ui.adapters.MainMenuViewHolder as MenuViewHolder
import app.ui.adapters.SeasonAdapter
import app.ui.adapters.SeasonAdapter.SeasonViewHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import app.binding.LivePlayerBinding
import app.binding.PlaybackControlsBinding
import app.binding.PlayerBinding
import app.binding.VodBinding
import app.ui.adapters.CategoryAdapter
import app.ui.adapters.CategoryListener
import app.ui.adapters.CategoryViewHolder
import app.ui.adapters.EpisodeAdapter
import app.ui.adapters.EpisodeViewHolder
import app.loading.ViewMode
import com.obletix.R
import com.obletix.activities.PlayerActivity
import com.obletix.activities.SeriesActivity
import com.obletix.activities.VodActivity
import views.hide
import views.show

/**
 * target is the activity or adapter the branch acts on, and holder is the per-click data (a
 * binding, a trailer id string or a view holder); both are fixed when the listener is created.
 */
class ClickHandlerScreens(private val target: Any, private val kind: Int, private val holder: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val activity = target as PlayerActivity
                val binding = holder as PlaybackControlsBinding
                // Passes the attached player, the play/pause button, the status text and the
                // player container to ViewHelpers.togglePlayback; this branch keeps no state of
                // its own.
                com.bumptech.glide.ViewHelpers.togglePlayback(activity.attachedPlayer, binding.playPauseButton, binding.statusText, (activity.binding as PlayerBinding).playerContainer)
            }
            2 -> {
                val activity = target as VodActivity
                val holder = holder as String
                // While the trailer plays, a click stops it: it relabels the button, pauses the
                // in-app player if there is one and swaps the details back in. The early return
                // keeps the start path below from also running on the same click.
                if (activity.trailerPlaying) {
                    activity.trailerPlaying = false
                    (activity.binding as VodBinding).trailerButton.setText(activity.getString(R.string.watch_trailer))
                    val player = activity.trailerPlayer
                    if (player != null) {
                        player.pause()
                    }
                    (activity.binding as VodBinding).detailsLayout.show()
                    (activity.binding as VodBinding).trailerLayout.hide()
                    return
                }
                (activity.binding as VodBinding).detailsLayout.hide()
                (activity.binding as VodBinding).trailerLayout.show()
                // With an in-app player, the trailer id is loaded from position 0.0 and played,
                // and trailerPlaying is set so the next click takes the stop path above.
                val player = activity.trailerPlayer
                if (player != null) {
                    player.loadVideo(holder, 0.0f)
                    player.play()
                    activity.trailerPlaying = true
                    (activity.binding as VodBinding).trailerButton.setText(activity.getString(R.string.stop_trailer))
                    return
                }
                // Without an in-app player, the id is opened as a web watch page through an
                // ACTION_VIEW intent. If no app can handle that intent, a short toast is shown
                // instead of crashing (duration 0 is LENGTH_SHORT).
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + holder))
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.no_browser, 0).show()
                }
            }
            3 -> {
                val adapter = target as CategoryAdapter
                val holder = holder as CategoryViewHolder
                val previous = adapter.selectedIndex
                adapter.selectedIndex = holder.bindingAdapterPosition
                // Notifying both positions rebinds the row losing the highlight and the row
                // gaining it; clicking the same row again just notifies it twice.
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedIndex)
                val category = adapter.categories[adapter.selectedIndex]
                (adapter.categoryListener as CategoryListener).onCategorySelected(category)
            }
            4 -> {
                val adapter = target as EpisodeAdapter
                val holder = holder as EpisodeViewHolder
                val previous = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedPosition)
                val episode = adapter.episodes[adapter.selectedPosition]
                // The episode adapter's listener must be the SeriesActivity. Its seriesData must
                // be set and hold at least one season, because seriesData!! and last() throw
                // otherwise.
                val activity = adapter.listener as SeriesActivity
                val intent = Intent(activity, PlayerActivity::class.java)
                val series = activity.seriesData!!
                val seasons = series.episodes.map { it.key }
                // Seasons are keyed by their number; the last key counts as the final season
                val lastSeason = seasons.last()
                val lastSeasonSize = activity.seriesData?.episodes?.get(lastSeason)?.size ?: 0
                intent.putExtra("stream_id", activity.stream.id)
                intent.putExtra("episode", episode as java.io.Serializable)
                // True only for the last season key's final episode number. With keys "1","2" and
                // 8 episodes under "2", season 2 episode 8 gives true and season 1 episode 8 gives
                // false. A non-numeric key makes toInt() throw.
                intent.putExtra("last_episode", episode.season == lastSeason.toInt() && episode.episodeNum == lastSeasonSize)
                activity.startActivity(intent)
            }
            5 -> {
                val adapter = target as LiveStreamAdapter
                val holder = holder as LiveStreamViewHolder
                adapter.selectedIndex = holder.bindingAdapterPosition
                val activity = adapter.activity
                val stream = adapter.streams[adapter.selectedIndex]
                // A second click on the previewed stream opens it, a first one starts the preview
                if (adapter.previewedIndex == adapter.selectedIndex) {
                    // Resetting previewedIndex to -1 means a later click on this row starts a
                    // fresh preview instead of reopening playback.
                    adapter.previewedIndex = -1
                    activity.startPlayback(stream)
                } else {
                    adapter.previewedIndex = adapter.selectedIndex
                    activity.applyInfoBarState(ViewMode.PREVIEW)
                    val userAuth = activity.playlist.userAuth
                    // A stream URI can only be built when the playlist has user credentials; it
                    // uses the output format preferred in prefs.
                    val uri = if (userAuth != null) {
                        Uri.parse(stream.getStreamUri(userAuth, activity.prefs.defaultOutputFormat))
                    } else {
                        null
                    }
                    if (uri != null) {
                        val player = (activity.binding as LivePlayerBinding).playerPreview.player
                        com.bumptech.glide.ViewHelpers.playUri(player as ExoPlayer, activity, stream, uri, true)
                        val player1 = (activity.binding as LivePlayerBinding).playerPreview.player
                        if (player1 != null) {
                            // The preview player is muted after playUri starts it, so the list
                            // preview plays without sound.
                            player1.volume = 0.0f
                        }
                    } else {
                        // previewedIndex already points at this row, so after this toast a second
                        // click on it still opens full playback.
                        Toast.makeText(activity, R.string.playback_error, 0).show()
                    }
                }
            }
            6 -> {
                val adapter = target as MenuAdapter
                val holder = holder as MenuViewHolder
                // The row position indexes MenuOption.values(), so the menu rows must follow the
                // enum's declaration order; a position outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                adapter.listener.a(MenuItemType.values()[holder.absoluteAdapterPosition])
            }
            else -> {
                val adapter = target as SeasonAdapter
                val holder = holder as SeasonViewHolder
                val previous = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedPosition)
                val season = adapter.seasons[adapter.selectedPosition]
                (adapter.listener as SeriesActivity).showEpisodes(adapter.episodesBySeason[season.seasonNumber.toString()] ?: emptyList<Any>())
            }
        }
    }
}
