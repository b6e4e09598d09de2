/*
 * RecyclerView adapter for the stream grid: it holds a mutable list of Stream items, creates one
 * GridStreamViewHolder per cell and binds each stream's name, status badges and artwork. The
 * holders write selectedPosition and read items, host and the other fields directly, so the list
 * and the selection are state shared with them. updateStream replaces a stream found by equality
 * and refreshes only that row.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import adapters.StreamListener;
import app.binding.StreamItemBinding;

import com.obletix.R;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodStream;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class StreamGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final StreamListener host;
    public final Context context;
    /**
     * This constructor always sets it to true, and holders check it before showing the context
     * menu.
     */
    public final boolean longPressEnabled;
    // Lazily created icon for the remove-watching menu item
    public final Lazy removeIcon;
    /**
     * Pixel sizes read once from dimension resources and reused for every placeholder spinner.
     */
    public final float radius;
    public final float strokeWidth;
    public final ArrayList<Stream> items;
    /**
     * Starts at 0, the Java default, so the first row appears selected until a tap moves the
     * selection.
     */
    public int selectedPosition;

    public StreamGridAdapter(Context context, StreamListener host) {
        this.context = context;
        this.longPressEnabled = true;
        this.host = host;
        this.removeIcon = LazyKt.lazy(new androidx.lifecycle.AppCallback(13, this));
        this.radius = context.getResources().getDimensionPixelSize(R.dimen.stream_progress_drawable_radius);
        this.strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.stream_progress_drawable_stroke_width);
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridStreamViewHolder holder = (GridStreamViewHolder) viewHolder;
        ViewBinding binding = holder.binding;
        View itemView = holder.itemView;
        itemView.setTag(position);
        // The selected state is recomputed on every bind, which is why holders notify both the old
        // and the new selection.
        itemView.setSelected(selectedPosition == position);

        Stream stream = (Stream) items.get(position);

        String name = stream.getName();
        // Series streams show their cover art, and every other stream shows its icon.
        String image = stream instanceof SeriesStream ? ((SeriesStream) stream).getCover() : stream.getIcon();

        StreamItemBinding streamItemBinding = (StreamItemBinding) binding;

        streamItemBinding.name.setText(name);

        streamItemBinding.isFavorite.setVisibility(stream.isFavorite() ? View.VISIBLE : View.GONE);
        streamItemBinding.isLocked.setVisibility(stream.isLocked() ? View.VISIBLE : View.GONE);
        // The adult badge appears only for a VodStream flagged as adult.
        streamItemBinding.adultOnly.setVisibility(stream instanceof VodStream && ((VodStream) stream).isAdult() ? View.VISIBLE : View.GONE);
        streamItemBinding.isWatching.setVisibility(stream.isStillWatching() ? View.VISIBLE : View.GONE);
        streamItemBinding.isWatched.setVisibility(stream.getIfStreamIsWatched() ? View.VISIBLE : View.GONE);

        // Each bind creates a new spinner to serve as Glide's placeholder. Every setter is
        // followed by invalidateSelf, and start keeps the spinner animating until the loaded image
        // replaces it.
        CircularProgressDrawable drawable = new CircularProgressDrawable(context);
        drawable.setStrokeWidth(strokeWidth);
        drawable.invalidateSelf();
        drawable.setCenterRadius(radius);
        drawable.invalidateSelf();
        drawable.setColorSchemeColors(Color.WHITE);
        drawable.invalidateSelf();
        drawable.start();

        // Glide is bound to the holder's context, dontAnimate skips the transition, and fitCenter
        // scales the image to fit inside the logo view.
        Glide.with(holder.context).load(image).placeholder(drawable)
                .dontAnimate()
                .fitCenter()
                .into(streamItemBinding.logo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GridStreamViewHolder(this, viewGroup);
    }

    public void updateStream(Stream stream) {
        ArrayList items = this.items;
        // indexOf matches by equals, so an equal but distinct Stream object replaces the stored
        // one: a match at index 3 is set back at 3 and only row 3 is rebound. A stream that is not
        // in the list gives -1, and nothing changes.
        int index = items.indexOf(stream);
        Integer validIndex = null;
        if (index >= 0 && index <= items.size() - 1) {
            validIndex = Integer.valueOf(index);
        }
        if (validIndex != null) {
            items.set(validIndex.intValue(), stream);
            notifyItemChanged(validIndex.intValue());
        }
    }
}
