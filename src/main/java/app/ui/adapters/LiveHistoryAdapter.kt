package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveStreamItemBinding
import app.settings.ClickHandlerScreens
import com.bumptech.glide.Glide
import com.obletix.activities.LiveStreamActivity
import com.obletix.data.models.stream.live.LiveStream

/**
 * The live screen's history: the channels played before, newest first, at most the
 * "max live streams history" setting. A first click on a row previews it in the small player, a
 * second one plays it (ClickHandlerScreens kind 5).
 */
class LiveHistoryAdapter(@JvmField val activity: LiveStreamActivity) :
    RecyclerView.Adapter<LiveHistoryAdapter.HistoryViewHolder>() {

    @JvmField val items = ArrayList<LiveStream>()
    @JvmField var selectedPosition = 0
    /**
     * -1 means no row is previewed.
     */
    @JvmField var previewPosition = -1

    // The names ClickHandlerScreens reads the same state by
    val streams: List<LiveStream> get() = items
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    var previewedIndex: Int
        get() = previewPosition
        set(value) { previewPosition = value }

    class HistoryViewHolder(val binding: LiveStreamItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * [old] (the channel left) goes first; [new] (the channel now playing) leaves the history.
     */
    fun addToHistory(old: LiveStream, new: LiveStream, max: Int) {
        /**
         * Both streams are removed first, so neither appears twice, and old goes to the front only
         * if it differs from new. Example: [B, C, A], old A, new B, max 2 gives [A, C].
         */
        items.remove(old)
        items.remove(new)
        if (old != new) items.add(0, old)
        /**
         * A negative max counts as 0, which empties the history.
         */
        while (items.size > maxOf(max, 0)) items.removeAt(items.size - 1)
        /**
         * Every position may have shifted, so the selection returns to the top and nothing stays
         * previewed.
         */
        selectedPosition = 0
        previewPosition = -1
        activity.binding.noHistory.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        /**
         * A full rebind is used because rows moved in several places at once.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val holder = HistoryViewHolder(LiveStreamItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.binding.content.setOnClickListener(ClickHandlerScreens(this, 5, holder))
        return holder
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val stream = items[position]
        holder.itemView.tag = position
        holder.itemView.isSelected = position == selectedPosition
        // Numbers start at 1, so the first row shows 1.
        holder.binding.number.text = (position + 1).toString()
        holder.binding.name.text = stream.name
        holder.binding.favorite.visibility = if (stream.isFavorite) View.VISIBLE else View.GONE
        holder.binding.locked.visibility = if (stream.isLocked) View.VISIBLE else View.GONE
        Glide.with(holder.itemView.context).load(stream.icon).into(holder.binding.logo)
    }
}
