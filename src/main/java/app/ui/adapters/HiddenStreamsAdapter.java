/*
 * Lists hidden streams by name in a RecyclerView. A tapped row stores its position in
 * selectedPosition and hands its stream to the listener. Once that stream is no longer hidden,
 * remove takes its row out with an item-removed animation. The items list is filled from outside;
 * the adapter itself adds nothing to it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;
import com.obletix.data.models.stream.Stream;

import java.util.ArrayList;

/**
 * The hidden streams of one type, by name; choosing one tells the listener (which unhides it).
 */
public final class HiddenStreamsAdapter extends RecyclerView.Adapter<HiddenStreamsAdapter.Holder> {
    public final StreamItemListener listener;
    public final ArrayList<Stream> items = new ArrayList<>();
    /**
     * Written only by a row click, just before the listener is called; it stays 0 until the first
     * click.
     */
    public int selectedPosition;

    public HiddenStreamsAdapter(StreamItemListener listener) {
        this.listener = listener;
    }

    /** Takes the stream out of the list, once it is no longer hidden. */
    public void remove(Stream stream) {
        // indexOf compares with equals. A stream that is not in the list gives -1 and is ignored,
        // so a second remove for the same stream does nothing.
        int position = items.indexOf(stream);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The settings menu row layout is cast to TextView, so that layout's root must be a
        // TextView or the cast throws.
        TextView row = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_settings_menu, parent, false);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(items.get(position).getName());
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        Holder(TextView row) {
            super(row);
            this.name = row;
            row.setOnClickListener(v -> {
                // NO_POSITION comes while a row is being removed or laid out; skipping the click
                // then avoids reading items at -1.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    selectedPosition = position;
                    listener.onStreamSelected(items.get(position));
                }
            });
        }
    }
}
