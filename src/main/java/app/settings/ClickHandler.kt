package app.settings

import app.ui.adapters.CategoryAdapter
import app.ui.adapters.CategoryListener
import app.ui.adapters.CategoryViewHolder
import app.ui.adapters.EpisodeAdapter
import app.ui.adapters.EpisodeViewHolder
import adapters.LiveStreamAdapter
import adapters.LiveStreamViewHolder
import adapters.MenuAdapter
import adapters.MenuItemType
import adapters.MenuViewHolder
import adapters.SeasonAdapter
import adapters.SeasonViewHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import base.LayoutMode
import app.binding.AppInfoSettingsBinding
import app.binding.LivePlayerBinding
import app.binding.PlaybackControlsBinding
import app.binding.PlayerBinding
import app.binding.VodBinding
import com.obletix.R
import com.obletix.activities.LoadingActivity
import com.obletix.activities.PlayerActivity
import com.obletix.activities.SeriesActivity
import com.obletix.activities.SettingsActivity
import com.obletix.activities.VodActivity
import com.obletix.data.models.Account
import com.obletix.fragments.settings.AppInfoFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import views.ViewUtils

class ClickHandler(private val target: Any, private val kind: Int, private val holder: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as AppInfoFragment
                val holder = holder as Ref.ObjectRef<Account>
                val activity = fragment.parentActivity as SettingsActivity?
                if (activity != null) {
                    // A running update job turns this click into a cancel, so the same button both
                    // starts and stops the check.
                    val existing = fragment.updateJob
                    if (existing != null && existing.isActive) {
                        val existing2 = fragment.updateJob
                        if (existing2 != null) existing2.cancel(null)
                        Toast.makeText(fragment.parentActivity, R.string.loading_canceled_by_user, 0).show()
                        (fragment.binding as AppInfoSettingsBinding).updateButton.setText(fragment.getString(R.string.check_for_update))
                        return
                    }
                    // Without a stored update the click starts a check; once one is known, the
                    // click restarts through the loading screen with a forced update.
                    if (holder.element.lastUpdate == null) {
                        (fragment.binding as AppInfoSettingsBinding).updateButton.setText(fragment.getString(R.string.checking_for_update))
                        val scope = fragment.lifecycleScope
                        // The job is kept on the fragment so a later click can find and cancel it.
                        val launched = scope.launch(Dispatchers.IO, block = AccountUpdater(activity, holder, fragment))
                        fragment.updateJob = launched
                        return
                    }
                    val intent = Intent(fragment.parentActivity, LoadingActivity::class.java)
                    intent.putExtra("force_update", true)
                    // Throws IllegalStateException when the fragment is not attached
                    fragment.startActivity(intent)
                    // The activity is fetched again because the earlier reference was taken before
                    // starting the new activity.
                    val last = fragment.parentActivity as SettingsActivity?
                    if (last != null) {
                        last.finish()
                    }
                }
            }
            1 -> {
                val activity = target as PlayerActivity
                val binding = holder as PlaybackControlsBinding
                com.bumptech.glide.f_2.t(activity.player2, binding.playPauseButton, binding.statusText, (activity.binding as PlayerBinding).playerContainer)
            }
            2 -> {
                val activity = target as VodActivity
                val holder = holder as String
                // Stopping pauses the embedded video and restores the details view instead of
                // discarding the player.
                if (activity.trailerPlaying) {
                    activity.trailerPlaying = false
                    (activity.binding as VodBinding).trailerButton.setText(activity.getString(R.string.watch_trailer))
                    val player = activity.trailerPlayer
                    if (player != null) {
                        val trailer = player as pd.h_2
                        trailer.a(trailer.a, "pauseVideo")
                    }
                    ViewUtils.show((activity.binding as VodBinding).detailsLayout)
                    ViewUtils.hide((activity.binding as VodBinding).trailerLayout)
                    return
                }
                ViewUtils.hide((activity.binding as VodBinding).detailsLayout)
                ViewUtils.show((activity.binding as VodBinding).trailerLayout)
                val player = activity.trailerPlayer
                if (player != null) {
                    val trailer = player as pd.h_2
                    val webView = trailer.a
                    trailer.a(webView, "loadVideo", holder, 0.0f)
                    trailer.a(webView, "playVideo")
                    activity.trailerPlaying = true
                    (activity.binding as VodBinding).trailerButton.setText(activity.getString(R.string.stop_trailer))
                    return
                }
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
                // Both the old and new positions are refreshed so the previous row loses its
                // highlight.
                val previous = adapter.selectedIndex
                adapter.selectedIndex = holder.b()
                adapter.d(previous)
                adapter.d(adapter.selectedIndex)
                val category = adapter.categories[adapter.selectedIndex]
                (adapter.categoryListener as CategoryListener).onCategorySelected(category)
            }
            4 -> {
                val adapter = target as EpisodeAdapter
                val holder = holder as EpisodeViewHolder
                val previous = adapter.selectedPosition
                adapter.selectedPosition = holder.c()
                adapter.d(previous)
                adapter.d(adapter.selectedPosition)
                val episode = adapter.episodes[adapter.selectedPosition]
                val activity = adapter.listener as SeriesActivity
                val intent = Intent(activity, PlayerActivity::class.java)
                // The series data must already be loaded; a null value throws here.
                val series = activity.seriesData!!
                val seasons = series.episodes.map { it.key }
                // Seasons are keyed by their number; the last key counts as the final season
                val lastSeason = seasons.last()
                // A missing season map yields zero, which no episode number matches, so the flag
                // stays false.
                val lastSeasonSize = activity.seriesData?.episodes?.get(lastSeason)?.size ?: 0
                intent.putExtra("stream_id", activity.stream.id)
                intent.putExtra("episode", episode as Parcelable)
                // For example, season 3 holding 10 episodes marks episode 10 of season 3 as the
                // last episode.
                intent.putExtra("last_episode", episode.season == lastSeason.toInt() && episode.episodeNum == lastSeasonSize)
                activity.startActivity(intent)
            }
            5 -> {
                val adapter = target as LiveStreamAdapter
                val holder = holder as LiveStreamViewHolder
                // Unlike the other adapters, the old selection is not refreshed here.
                adapter.selectedIndex = holder.b()
                val activity = adapter.activity
                val stream = adapter.streams[adapter.selectedIndex]
                // A second click on the previewed stream opens it, a first one starts the preview
                if (adapter.previewedIndex == adapter.selectedIndex) {
                    // Resetting to -1 means the next click on any stream starts a preview again.
                    adapter.previewedIndex = -1
                    activity.openStream(stream)
                } else {
                    adapter.previewedIndex = adapter.selectedIndex
                    activity.setLayoutMode(LayoutMode.HISTORY_WITH_PREVIEW)
                    val userAuth = activity.account.userAuth
                    // Without user credentials no address can be built and a playback error is
                    // shown.
                    val uri = if (userAuth != null) {
                        Uri.parse(stream.getStreamUri(userAuth, activity.prefs.defaultOutputFormat))
                    } else {
                        null
                    }
                    if (uri != null) {
                        val player = (activity.binding as LivePlayerBinding).playerView.player
                        com.bumptech.glide.f_2.u(player as ExoPlayer, activity, stream, uri, true)
                        val player1 = (activity.binding as LivePlayerBinding).playerView.player
                        if (player1 != null) {
                            (player1 as c2.g0_2).d0(0.0f)
                        }
                    } else {
                        Toast.makeText(activity, R.string.playback_error, 0).show()
                    }
                }
            }
            6 -> {
                val adapter = target as MenuAdapter
                val holder = holder as MenuViewHolder
                // The holder's position indexes the enum values, so menu rows must follow the
                // enum's order.
                adapter.listener.onItemSelected(MenuItemType.values()[holder.c()])
            }
            else -> {
                val adapter = target as SeasonAdapter
                val holder = holder as SeasonViewHolder
                val previous = adapter.selectedPosition
                adapter.selectedPosition = holder.c()
                adapter.d(previous)
                adapter.d(adapter.selectedPosition)
                val season = adapter.seasons[adapter.selectedPosition]
                (adapter.listener as SeriesActivity).showEpisodes(adapter.episodesBySeason[season.seasonNumber.toString()] ?: emptyList())
            }
        }
    }
}
