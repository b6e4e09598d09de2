/*
 * Inflates one playback menu row and handles taps on it. A tap moves the highlight to the tapped
 * row and then switches the player's shared list to a submenu for that entry. The aspect ratio
 * entry reuses the player's overlay adapter. Every other entry gets a new TrackSelectionAdapter
 * over the tracks stored for its track type. The first submenu item is then focused, and the info
 * bar is switched to the submenu mode.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import binding.PlaybackMenuItemBinding;
import com.bumptech.glide.ViewHelpers;
import com.obletix.R;
import com.obletix.adapters.PlaybackMenuAdapter$MenuItems;
import com.obletix.data.models.TracksInfo;

import app.loading.BasePlayerActivity;
import app.loading.BaseViewHolder;
import app.loading.ViewMode;
import lists.RecyclerViewsKt;

public final class PlaybackMenuViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final PlaybackMenuAdapter menuAdapter;

    public PlaybackMenuViewHolder(PlaybackMenuAdapter adapter, ViewGroup parent) {
        super(bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_playback_menu, parent, false)));
        menuAdapter = adapter;
        itemView.setOnClickListener(this);
    }

    /**
     * The arrow view must exist, but it is not stored in the binding; the root must be a
     * LinearLayout.
     */
    private static PlaybackMenuItemBinding bind(View view) {
        // id tracks the view being checked, so the exception names the first one that is missing.
        int id = R.id.arrow;
        if (((ImageView) ViewHelpers.findChild(view, R.id.arrow)) != null) {
            id = R.id.icon;
            ImageView iconView = (ImageView) ViewHelpers.findChild(view, R.id.icon);
            if (iconView != null) {
                id = R.id.name;
                AppCompatTextView nameView = (AppCompatTextView) ViewHelpers.findChild(view, R.id.name);
                if (nameView != null) {
                    return new PlaybackMenuItemBinding((LinearLayout) view, iconView, nameView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View view) {
        PlaybackMenuAdapter menuAdapter = this.menuAdapter;
        // The old position is kept so that both the old and the new row are rebound, which moves
        // the highlight. If they are the same, that row is rebound twice.
        int previousPos = menuAdapter.selectedPosition;
        menuAdapter.selectedPosition = getAdapterPosition();
        menuAdapter.notifyItemChanged(previousPos);
        menuAdapter.notifyItemChanged(menuAdapter.selectedPosition);

        PlaybackEventListener playerMenu = menuAdapter.callback;
        java.util.List<PlaybackMenuAdapter$MenuItems> menuItems = PlaybackMenuAdapter$MenuItems.getEntries();
        int selectedPos = getAdapterPosition();
        PlaybackMenuAdapter$MenuItems selectedMenu = menuItems.get(selectedPos);

        BasePlayerActivity player = (BasePlayerActivity) playerMenu;
        switch (selectedMenu) {
            case VIDEO_ASPECT_RATIO:
                // Aspect ratio uses its own adapter
                player.getListBinding().recyclerView.setAdapter(player.getOverlayAdapter());
                break;
            default:
                // Other items list the tracks of their type
                player.getListBinding().recyclerView.setAdapter(new TrackSelectionAdapter(player, (TracksInfo) player.getTrackMap().get(selectedMenu.getTrackType())));
                break;
        }
        // Runs after the adapter swap, so focus goes to the first row of the new submenu.
        RecyclerViewsKt.focusItem(player.getListBinding().recyclerView, 0);
        BasePlayerActivity.applyInfoBarStateDefaults(player, ViewMode.SUB_MENU, 0, false, 6);
    }
}
