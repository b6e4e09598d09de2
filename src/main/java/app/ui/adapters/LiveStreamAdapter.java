/*
 * Holds the channel rows of the live screen in its own list and draws each one: a padded row
 * number, the logo loaded with Glide, the name, and lock, favourite and now-playing markers.
 * setStreams (or updateStreams) refills the list, sets the selected row and rebuilds the number
 * format, then redraws everything. LiveStreamViewHolder reads and writes selectedPosition and
 * streams directly when rows are tapped or changed from the context menu.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapters.StreamSelectionListener;
import app.binding.LiveStreamItemBinding;

import com.bumptech.glide.Glide;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.data.models.stream.live.LiveStream;

import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class LiveStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LiveStreamActivity activity;
    public final StreamSelectionListener callbacks;

    /**
     * Refilled in place by setStreams and shrunk by the view holder when a stream is hidden;
     * getItemCount reports its size.
     */
    public final ArrayList<LiveStream> streams;

    /**
     * Row drawn as selected; written by setStreams and by a tap in LiveStreamViewHolder.
     */
    public int selectedPosition;

    public String positionFormat;

    public LiveStreamAdapter(LiveStreamActivity activity, StreamSelectionListener callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.streams = new ArrayList <>();
        this.positionFormat = "%02d";
    }

    @Override
    public final int getItemCount() {
        return streams.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveStreamViewHolder(this, parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveStreamViewHolder holder = (LiveStreamViewHolder) viewHolder;
        LiveStreamItemBinding binding = (LiveStreamItemBinding) holder.binding;

        holder.itemView.setTag(position);
        // Selection is reapplied on every bind because row views are recycled between positions.
        holder.itemView.setSelected(selectedPosition == position);

        AppCompatTextView countView = binding.count;
        ImageView logoView = binding.logo;
        TextView numberView = binding.number;

        // This adapter hides the count view and shows the row number on each bind.
        ViewUtils.hide(countView);
        ViewUtils.show(numberView);

        String num = null;

        try {
            // positionFormat is built in setStreams from the list size: 150 streams give
            // ceil(log10 150) = 3, so "%03d", and the row at position 4 shows "005". A format that
            // String.format rejects lands in the catch, which logs it and pads to two digits
            // instead.
            num = String.format(positionFormat, position + 1);
        } catch (Exception ignored) {
            Timber.e(ignored);

            num = String.format("%02d", position + 1);
        }

        numberView.setText(num);

        LiveStream stream = streams.get(position);

        binding.locked.setVisibility(stream.isLocked() ? View.VISIBLE : View.GONE);
        binding.favorite.setVisibility(stream.isFavorite() ? View.VISIBLE : View.GONE);

        ViewUtils.show(logoView);

        // The now-playing marker is shown only on the row whose stream equals the activity's
        // current one, and only while the activity's stream field is set.
        binding.playing.setVisibility(activity.stream != null && stream.equals(activity.getStream()) ? View.VISIBLE : View.GONE);

        Glide.with(holder.context)
                .load(stream.getIcon())
                .into(logoView);

        binding.name.setText(stream.getName());
    }

    public final void setStreams(int selectedPosition, List streams) {

        this.streams.clear();
        this.streams.addAll(streams);

        // The selected row is set before the redraw below so the new rows bind with the right
        // highlight.
        this.selectedPosition = selectedPosition;

        // Zero-padded width derived from the number of streams
        this.positionFormat = "%0" + (int) Math.ceil(Math.log10(streams.size())) + "d";

        notifyDataSetChanged();
    }

    /** The channels of a newly chosen category (= setStreams, under the name SuspendTask uses). */
    public final void updateStreams(int selectedPosition, List streams) {
        setStreams(selectedPosition, streams);
    }
}
