/*
 * Handles taps on a track row inside a TrackSelectionAdapter. A tap makes the clicked position the
 * current track index, rebinds the old and new rows, and then asks the player screen to apply the
 * selection. Nothing happens while the adapter has no TracksInfo.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SubMenuItemBinding;
import app.loading.BaseViewHolder;
import app.loading.BasePlayerActivity;

import com.obletix.data.models.TracksInfo;

public final class TrackViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final TrackSelectionAdapter trackAdapter;

    public TrackViewHolder(TrackSelectionAdapter adapter, ViewGroup parent) {
        super(SubMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        trackAdapter = adapter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TrackSelectionAdapter adapter = trackAdapter;
        TracksInfo tracksInfo = (TracksInfo) adapter.items;
        if (tracksInfo == null) {
            return;
        }
        // The previous index is saved before it is overwritten, so the old row can be rebound and
        // lose its highlight.
        int previousIndex = tracksInfo.getCurrentIndex();
        tracksInfo.setCurrentIndex(getAdapterPosition());
        adapter.notifyItemChanged(previousIndex);
        adapter.notifyItemChanged(tracksInfo.getCurrentIndex());
        // The listener must be a BasePlayerActivity, or the cast on the next line throws.
        TrackListener listener = (TrackListener) adapter.listener;
        ((BasePlayerActivity) listener).applyTrackSelection(tracksInfo, true);
    }
}
