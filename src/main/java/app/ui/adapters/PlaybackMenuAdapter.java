package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import binding.PlaybackMenuItemBinding;
import collections.AbstractListBase;
import com.obletix.adapters.PlaybackMenuAdapter$MenuItems;
import enums.EntryListImpl;

import recycler.ItemViewHolder;
import recycler.RecyclerAdapterBase;

/**
 * Lists every MenuItems entry in declaration order; selectedPosition starts at 0.
 */
public final class PlaybackMenuAdapter extends RecyclerAdapterBase {

    public final PlaybackMenuListener callback;
    public int selectedPosition;

    public PlaybackMenuAdapter(PlaybackMenuListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return ((AbstractListBase) PlaybackMenuAdapter$MenuItems.getEntries()).getSize();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        PlaybackMenuViewHolder viewHolder = (PlaybackMenuViewHolder) holder;
        viewbinding.LayoutBinding binding = viewHolder.binding;
        PlaybackMenuAdapter$MenuItems item = (PlaybackMenuAdapter$MenuItems) ((EntryListImpl) PlaybackMenuAdapter$MenuItems.getEntries()).get(position);
        // Selection is drawn by the view's selected state, so the old and new rows must both be
        // rebound on change.
        viewHolder.itemView.setSelected(selectedPosition == position);

        PlaybackMenuItemBinding binding2 = (PlaybackMenuItemBinding) binding;
        binding2.name.setText(viewHolder.getString2(item.getTitle()));

        ImageView imageView = binding2.icon;
        icons.IconDrawable iconDrawable = new icons.IconDrawable(viewHolder.context, item.getIcon());
        // Hold back invalidation while color and size are set
        iconDrawable.invalidationEnabled = false;
        iconDrawable.invalidateSelf();

        // -1 is opaque white as an ARGB int.
        iconcolor.IconColors.setColorInt(iconDrawable, -1);
        iconsize.IconSizes.setSizeDp(iconDrawable, 18);
        iconDrawable.invalidationEnabled = true;
        iconDrawable.invalidateSelf();
        iconDrawable.invalidateSelf();

        imageView.setImageDrawable(iconDrawable);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new PlaybackMenuViewHolder(this, viewGroup);
    }
}
