/*
 * Lists one row per entry of PlaybackMenuAdapter$MenuItems. Each row shows the entry's localized
 * title and a white icon of 18 dp. selectedPosition marks the highlighted row. It starts at 0, so
 * the first entry is highlighted until PlaybackMenuViewHolder changes it on a click. callback is
 * the player screen that the view holders notify when a row is chosen.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import binding.PlaybackMenuItemBinding;
import android.net.Network;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import com.obletix.adapters.PlaybackMenuAdapter$MenuItems;

public final class PlaybackMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * PlaybackMenuViewHolder casts this to BasePlayerActivity, so it must be one.
     */
    public final PlaybackEventListener callback;
    public int selectedPosition;
    // The network the player screen last saw
    public Network network;

    public PlaybackMenuAdapter(PlaybackEventListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the enum entries, so adding an entry adds a row with no change
        // here.
        return PlaybackMenuAdapter$MenuItems.getEntries().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaybackMenuViewHolder viewHolder = (PlaybackMenuViewHolder) holder;
        ViewBinding binding = viewHolder.binding;
        // Rows are matched to entries by position, so the order of the entries sets the row order.
        PlaybackMenuAdapter$MenuItems item = PlaybackMenuAdapter$MenuItems.getEntries().get(position);
        // Only the row whose position equals selectedPosition is drawn as selected.
        viewHolder.itemView.setSelected(selectedPosition == position);

        PlaybackMenuItemBinding binding2 = (PlaybackMenuItemBinding) binding;
        binding2.name.setText(viewHolder.getResourceString(item.getTitle()));

        ImageView imageView = binding2.icon;
        IconicsDrawable iconDrawable = new IconicsDrawable(viewHolder.context, item.getIcon());
        // Hold back invalidation while color and size are set
        iconDrawable.setInvalidationEnabled(false);
        iconDrawable.invalidateSelf();

        IconicsDrawableExtensionsKt.setColorInt(iconDrawable, Color.WHITE);
        IconicsConvertersKt.setSizeDp(iconDrawable, 18);
        // After invalidation is turned back on, the invalidate calls redraw the icon with its
        // final color and size.
        iconDrawable.setInvalidationEnabled(true);
        iconDrawable.invalidateSelf();
        iconDrawable.invalidateSelf();

        imageView.setImageDrawable(iconDrawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PlaybackMenuViewHolder(this, viewGroup);
    }
}
