/*
 * Lists a series' seasons with their episode counts and keeps track of one selected season.
 * setSeasons replaces both the seasons and the episodes map, moves the selection back to the first
 * row and redraws every row. Clicks go to ClickHandlerScreens with kind 7, which gets the adapter
 * itself. The selection is readable under two names, selectedIndex and selectedPosition, which
 * share one field.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.settings.ClickHandlerScreens
import com.obletix.activities.SeriesActivity
import com.obletix.data.models.stream.series.SeriesEpisode
import com.obletix.data.models.stream.series.SeriesSeason
import com.obletix.data.models.stream.series.SeriesStream

/**
 * The series screen's seasons: one row per season with its episode count. A
 * click shows that season's episodes (ClickHandlerScreens, the seasons kind).
 */
class SeasonAdapter(val series: SeriesStream, @JvmField val listener: SeriesActivity) :
    RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

    @JvmField val seasons = ArrayList<SeriesSeason>()
    /**
     * Keyed by season number as a string; binding looks seasons up with seasonNumber.toString(),
     * so the keys must be in that same form.
     */
    @JvmField val episodesBySeason = HashMap<String, List<SeriesEpisode>>()
    @JvmField var selectedIndex = 0

    var selectedPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    class SeasonViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setSeasons(seasons: List<SeriesSeason>, episodes: Map<String, List<SeriesEpisode>>) {
        this.seasons.clear()
        this.seasons.addAll(seasons)
        episodesBySeason.clear()
        episodesBySeason.putAll(episodes)
        /**
         * The selection goes back to 0 even when the new list is empty.
         */
        selectedIndex = 0
        notifyDataSetChanged()
    }

    override fun getItemCount() = seasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val holder = SeasonViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.binding.content.setOnClickListener(ClickHandlerScreens(this, 7, holder))
        return holder
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val season = seasons[position]
        // The position is stored as the row's tag. isSelected is recomputed on every bind, so a
        // recycled row loses any stale highlight.
        holder.itemView.tag = position
        holder.itemView.isSelected = position == selectedIndex
        // An empty or whitespace-only name falls back to the number; for example, season 2 with a
        // blank name shows "2".
        holder.binding.nameText.text = season.name.ifBlank { season.seasonNumber.toString() }
        // The loaded episode list takes priority. For example, if season 3 has 8 episodes in the
        // map, 8 is shown whatever episodeCount says. Only when the map has no entry for the
        // season is episodeCount used.
        holder.binding.countText.text =
            (episodesBySeason[season.seasonNumber.toString()]?.size ?: season.episodeCount).toString()
    }
}
