/*
 * Fills the series screen from data the activity already holds: name and cover, then details, then
 * the seasons and the first season's episodes. Only kind 5 does anything; any other kind returns
 * without touching the screen.
 */
package app.tasks

import android.view.View
import android.widget.Toast
import app.binding.SeriesBinding
import com.bumptech.glide.Glide
import com.obletix.R
import com.obletix.activities.SeriesActivity
import kotlinx.coroutines.CoroutineScope
import views.hide
import views.show

/**
 * Shows what the series screen loaded (kind 5, on the main thread): the series' details and its
 * seasons, with the first season's episodes. Without a reply from the provider it says so.
 */
class ActivityUiTask(
    private val activity: Any,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 5) showSeries(activity as SeriesActivity)
    }

    private fun showSeries(activity: SeriesActivity) {
        val binding = activity.binding as SeriesBinding
        // The loading view is hidden first, so it is gone on both the error path and the success
        // path.
        binding.loadingInfo.hide()
        val series = activity.series
        // Name and cover come from activity.series before the data check, so they still show when
        // the details failed to load.
        if (series != null) {
            binding.seriesName.text = series.name
            Glide.with(activity).load(series.cover).into(binding.seriesLogo)
        }
        val data = activity.seriesData
        if (data == null) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
            binding.noSeasons.show()
            return
        }
        data.info?.let { info ->
            info.rating5Based?.let { binding.seriesRating.rating = it.toFloat() }
            binding.seriesGenre.text = info.genre.orEmpty()
            binding.seriesReleaseDate.text = info.releaseDate.orEmpty()
            binding.seriesPlot.text = info.plot.orEmpty()
            // The cover from the details is a fallback, loaded only when the series has no cover
            // of its own.
            if (series?.cover.isNullOrBlank() && !info.cover.isNullOrBlank()) {
                Glide.with(activity).load(info.cover).into(binding.seriesLogo)
            }
        }
        binding.seasonsList.adapter = activity.seasonsAdapter
        binding.episodesList.adapter = activity.episodesAdapter
        // Seasons are sorted by number in ascending order, so seasons[0] below is the
        // lowest-numbered season.
        val seasons = data.getSeasons().sortedBy { it.seasonNumber }
        activity.seasonsAdapter.setSeasons(seasons, data.episodes)
        if (seasons.isEmpty()) {
            binding.noSeasons.show()
            // With no seasons, the left list is removed from the layout (GONE) and no episodes are
            // shown.
            binding.leftListContainer.visibility = View.GONE
            return
        }
        activity.showEpisodes(data.episodes[seasons[0].seasonNumber.toString()] ?: emptyList<Any>())
        // Focus is requested in a post, after the list has laid out its rows; if getChildAt(0) is
        // still null, the request is skipped.
        binding.seasonsList.post { binding.seasonsList.getChildAt(0)?.requestFocus() }
    }
}
