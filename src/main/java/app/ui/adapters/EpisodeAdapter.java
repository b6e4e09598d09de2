/*
 * Shows the episodes of one series as a RecyclerView list and marks each row's watch state against
 * the series' last stop point. onCreateViewHolder inflates a row, checks its required views and
 * sends the row's click to a ClickHandlerScreens that holds this adapter and the holder.
 * onBindViewHolder fills the row from episodes and currentInfo and highlights the row at
 * selectedPosition.
 */
package app.ui.adapters;

import static com.bumptech.glide.ViewHelpers.findChild;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import adapters.EpisodeSelectionListener;
import app.binding.ListItemEpisodeBinding;
import app.settings.ClickHandlerScreens;
import views.ViewUtils;

import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;
import com.obletix.custom.ui.FocusFixConstraintLayout;
import com.obletix.data.models.stream.StreamInfo;
import com.obletix.data.models.stream.series.SeriesEpisode;
import com.obletix.data.models.stream.series.SeriesStream;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first row is drawn selected until this changes; a row only shows a new
     * value once it is bound again.
     */
    public int selectedPosition;
    public final SeriesStream series;
    public final EpisodeSelectionListener listener;
    /**
     * May be null, in which case each bound episode gets a null cover.
     */
    public StreamInfo currentInfo;
    public final ArrayList<SeriesEpisode> episodes;

    public EpisodeAdapter(SeriesStream series, EpisodeSelectionListener listener) {
        this.series = series;
        this.listener = listener;
        // Starts empty, so getItemCount reports no rows until episodes are added.
        this.episodes = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        ViewBinding binding = viewHolder.binding;

        viewHolder.itemView.setSelected(selectedPosition == position);

        SeriesEpisode episode = (SeriesEpisode) episodes.get(position);
        StreamInfo streamInfo = currentInfo;
        // Each bind writes the shared cover onto the episode object itself, not only onto the row.
        episode.setCover(streamInfo != null ? streamInfo.getCover() : null);

        ListItemEpisodeBinding episodeBinding = (ListItemEpisodeBinding) binding;
        AppCompatImageView isWatched = episodeBinding.isWatched;
        AppCompatImageView isWatching = episodeBinding.isWatching;

        episodeBinding.name.setText(viewHolder.getFormattedString(R.string.episode_num, Integer.valueOf(episode.getEpisodeNum())));

        // The branches are tried in order against the series' last stop. With last stop season 2,
        // episode 5: S1E9 and S2E3 show watched; S2E5 shows watched when the stop position is 0
        // and watching otherwise; S2E6 and S3E1 show neither icon.
        if (episode.getSeason() < this.series.getLastStopSeason()) {
            ViewUtils.show(isWatched);
            ViewUtils.hide(isWatching);
        } else if (episode.getSeason() == this.series.getLastStopSeason() && episode.getEpisodeNum() < this.series.getLastStopEpisode()) {
            ViewUtils.show(isWatched);
            ViewUtils.hide(isWatching);
        } else if (episode.getSeason() == this.series.getLastStopSeason() && episode.getEpisodeNum() == this.series.getLastStopEpisode() && this.series.getLastStopPosition() == 0) {
            ViewUtils.show(isWatched);
            ViewUtils.hide(isWatching);
        } else if (episode.getSeason() == this.series.getLastStopSeason() && episode.getEpisodeNum() == this.series.getLastStopEpisode()) {
            ViewUtils.hide(isWatched);
            ViewUtils.show(isWatching);
        } else {
            ViewUtils.hide(isWatched);
            ViewUtils.hide(isWatching);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_episode, parent, false);
        // id tracks the lookup in progress, so the exception below names the first missing view.
        int id = R.id.is_watched;
        AppCompatImageView isWatched = (AppCompatImageView) findChild(view, R.id.is_watched);
        if (isWatched != null) {
            id = R.id.is_watching;
            AppCompatImageView isWatching = (AppCompatImageView) findChild(view, R.id.is_watching);
            if (isWatching != null) {
                id = R.id.name;
                AutoScrollingTextView name = (AutoScrollingTextView) findChild(view, R.id.name);
                if (name != null) {
                    // The inflated root must be a FocusFixConstraintLayout; it serves as both the
                    // binding root and its container, so the click listener covers the whole row.
                    FocusFixConstraintLayout root = (FocusFixConstraintLayout) view;
                    ListItemEpisodeBinding binding = new ListItemEpisodeBinding(root, root, isWatched, isWatching, name);
                    EpisodeViewHolder viewHolder = new EpisodeViewHolder(binding);
                    FocusFixConstraintLayout container = ((ListItemEpisodeBinding) viewHolder.binding).container;
                    container.setOnClickListener(new ClickHandlerScreens(this, 4, viewHolder));
                    return viewHolder;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
