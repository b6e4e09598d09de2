/*
 * Turns taps and long presses on one grid cell into actions on its stream. A tap moves the
 * adapter's selection and opens the stream, and a long press shows a context menu whose entries
 * match the stream's current flags. A menu choice then changes those flags. The holder reads and
 * writes its adapter's items list, selectedPosition and host, and it casts the host to
 * GridStreamsActivity, which supplies the category adapter, the playlist counters and
 * ensureUnlocked. Most menu actions change the Stream in place, adjust counts and rows, and then
 * launch a StreamRefreshTask, while the opening actions go through ensureUnlocked instead.
 */
package app.ui.adapters;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapters.StreamListener;
import app.loading.BaseViewHolder;
import app.binding.StreamItemBinding;
import app.playlist.DialogUtils;
import app.data.StreamRefreshTask;
import app.data.SuspendTask;
import app.ui.StreamConfirmAction;
import app.ui.StreamOpenAction;

import com.obletix.R;
import com.obletix.activities.GridStreamsActivity;
import com.obletix.custom.ui.AutoScrollingTextView;
import com.obletix.custom.ui.FocusFixConstraintLayout;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.stream.Category;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.vod.VodStream;

import java.io.File;
import java.util.Objects;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Each instance is the click, long-click and popup-menu listener for its own cell, so every
 * callback looks up its stream through getAdapterPosition when the event fires rather than keeping
 * a bound Stream.
 */
public final class GridStreamViewHolder extends BaseViewHolder implements
        PopupMenu.OnMenuItemClickListener, View.OnLongClickListener, View.OnClickListener {

    /**
     * Shared by every holder the adapter creates, and used for the items, the selection, the host,
     * the long-press switch and the lazy remove icon.
     */
    public final StreamGridAdapter adapter;

    public GridStreamViewHolder(StreamGridAdapter adapter, ViewGroup parent) {
        // The binding has to exist before super runs because the base class takes it as its
        // argument.
        super(inflate(parent));
        this.adapter = adapter;

        ((StreamItemBinding) binding).container.setOnClickListener(this);
        ((StreamItemBinding) binding).container.setOnLongClickListener(this);
    }

    /**
     * Inflates the grid item layout without attaching it, then looks up each required child in
     * turn. The variable id always holds the last id tried, so when a lookup returns null the
     * nested checks fall through with that id and the exception names it. For example, a layout
     * without is_watched reaches the throw with id == R.id.is_watched.
     */
    private static StreamItemBinding inflate(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_grid, parent, false);
        int id = R.id.adult_only;
        AppCompatTextView adultOnly = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, id);
        if (adultOnly != null) {
            // The layout's root must be a FocusFixConstraintLayout, otherwise this cast throws
            // ClassCastException.
            FocusFixConstraintLayout root = (FocusFixConstraintLayout) view;
            id = R.id.is_favorite;
            AppCompatImageView isFavorite = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(view, id);
            if (isFavorite != null) {
                id = R.id.is_locked;
                AppCompatImageView isLocked = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(view, id);
                if (isLocked != null) {
                    id = R.id.is_watched;
                    AppCompatImageView isWatched = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(view, id);
                    if (isWatched != null) {
                        id = R.id.is_watching;
                        AppCompatImageView isWatching = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(view, id);
                        if (isWatching != null) {
                            id = R.id.logo;
                            ImageView logo = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, id);
                            if (logo != null) {
                                id = R.id.name;
                                AutoScrollingTextView name = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(view, id);
                                if (name != null) {
                                    // The inflated root fills two constructor slots, the first and
                                    // the third.
                                    return new StreamItemBinding((FocusFixConstraintLayout) view, adultOnly,
                                            root, isFavorite, isLocked, isWatched, isWatching, logo, name);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        // Notifying both the old and the new position rebinds both cells, so onBindViewHolder
        // clears the highlight on the previous cell and sets it on this one. Tapping the same cell
        // twice simply refreshes that row twice.
        int oldPosition = adapter.selectedPosition;
        adapter.selectedPosition = adapterPosition;
        adapter.notifyItemChanged(oldPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);

        // The stream is read after selectedPosition has been updated, so it is the stream at this
        // holder's position.
        Stream stream = (Stream) adapter.items.get(adapter.selectedPosition);
        StreamListener host = adapter.host;

        // The host must be a GridStreamsActivity, because any other StreamListener makes this cast
        // throw ClassCastException.
        GridStreamsActivity activity = (GridStreamsActivity) host;

        // Objects.equals accepts a null stream type, which then counts as not vod. Only vod
        // streams with the direct-play preference get the first action variant, and every other
        // case gets the second. Both paths hand the action to ensureUnlocked rather than opening
        // the stream directly.
        boolean isVod = Objects.equals(activity.getStreamType(), "vod");
        if (isVod && activity.getPrefs().getDirectVodPlay()) {
            activity.ensureUnlocked(stream, new StreamOpenAction(activity, stream, 1));
        } else {
            activity.ensureUnlocked(stream, new StreamOpenAction(activity, stream, 2));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed, and no menu is shown.
        if (!adapter.longPressEnabled) return false;
        Stream stream = (Stream) adapter.items.get(getAdapterPosition());
        // The ContextThemeWrapper applies the PopupMenu style, and the menu anchors to the whole
        // cell.
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(context, R.style.PopupMenu), itemView);

        popupMenu.inflate(R.menu.grid_list_context_menu);
        popupMenu.setOnMenuItemClickListener(this);

        MenuItem removeItem = popupMenu.getMenu().findItem(R.id.remove_watching);
        // Reading the Lazy value creates the icon on the first long press and reuses it afterwards
        // for every holder of this adapter.
        removeItem.setIcon((Drawable) adapter.removeIcon.getValue());
        // Menu item icons are only forced visible from API 29 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popupMenu.setForceShowIcon(true);

        // Show play now item only for vod streams
        if (stream instanceof VodStream) {
            popupMenu.getMenu().findItem(R.id.play_now).setVisible(true);
        }

        // Each flag check below swaps a title to the opposite action, so one menu item serves both
        // directions of a toggle, and onMenuItemClick reads the same flag to choose the direction.
        if (stream.isFavorite()) {
            popupMenu.getMenu().findItem(R.id.add_favorites).setTitle(getStringArg(R.string.remove_fav));
        }

        if (stream.isLocked()) {
            popupMenu.getMenu().findItem(R.id.lock).setTitle(getStringArg(R.string.unlock));
        }

        if (stream.getIfStreamIsWatched()) {
            popupMenu.getMenu().findItem(R.id.add_watched).setTitle(getStringArg(R.string.remove_from_watched));
        }

        if (stream.isHidden()) {
            popupMenu.getMenu().findItem(R.id.hide).setTitle(getStringArg(R.string.unhide));
        }

        if (stream.isStillWatching()) {
            popupMenu.getMenu().findItem(R.id.remove_watching).setVisible(true);
        }

        // The playback cache file sits under cacheDir/media and is named by the stream's cache id.
        // The clear entry appears only when that file exists and has content, so a zero-length
        // file keeps the entry hidden.
        File file = new File(context.getCacheDir(), "media/" + stream.getCacheId());
        if (file.exists() && file.length() != 0) {
            popupMenu.getMenu().findItem(R.id.clear_watching_cache).setVisible(true);
        }

        popupMenu.show();
        // Returning true consumes the long press once the menu is showing.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem == null) return false;
        int itemId = menuItem.getItemId();
        StreamListener host = adapter.host;
        // pos is captured before any removal, so every notify and remove in this call targets the
        // row that was long-pressed.
        int pos = getAdapterPosition();
        Stream streamItem = (Stream) adapter.items.get(getAdapterPosition());

        GridStreamsActivity activity = (GridStreamsActivity) host;
        // Holds the per-category counters that the favorite and watching branches keep in step
        // with the stream flags.
        CategoryAdapter categoryAdapter = activity.categoryAdapter;

        switch (itemId) {
            case R.id.add_favorites:
                // Unfavoriting updates three things together: the category adapter's favorites
                // count, the playlist's favsCount and the stream flag, so a playlist at 5 drops to
                // 4. When the selected category is the favorites category, the row is also removed
                // because it no longer belongs there.
                if (streamItem.isFavorite()) {
                    categoryAdapter.decrementFavorites();
                    Playlist playlist = activity.getPlaylist();
                    playlist.setFavsCount(playlist.getFavsCount() - 1);
                    streamItem.setFavorite(false);
                    Category category = categoryAdapter.getSelectedCategory();
                    if (category != null && category.isFavorite()) {
                        activity.getStreamsAdapter().items.remove(pos);
                        activity.getStreamsAdapter().notifyItemRemoved(pos);
                    }
                } else {
                    // Favoriting raises the same two counters by one and keeps the row where it
                    // is.
                    categoryAdapter.incrementFavorites();
                    Playlist playlist = activity.getPlaylist();
                    playlist.setFavsCount(playlist.getFavsCount() + 1);
                    streamItem.setFavorite(true);
                }
                activity.getStreamsAdapter().notifyItemChanged(pos);
                break;
            case R.id.add_watched:
                // Marking a stream watched also resets its resume point by setting the last stop
                // position to 0, while unmarking leaves the stop position unchanged.
                boolean isWatched = streamItem.getIfStreamIsWatched();
                if (isWatched) {
                    streamItem.setStreamAsWatched(false);
                    activity.getStreamsAdapter().notifyItemChanged(pos);
                } else {
                    streamItem.setStreamAsWatched(true);
                    streamItem.setLastStopPosition(0L);
                    activity.getStreamsAdapter().notifyItemChanged(pos);
                }
                break;
            case R.id.clear_watching_cache:
                // Cache clearing runs in a new CoroutineScope on the IO dispatcher rather than in
                // the activity's lifecycle scope, so it is not cancelled with the activity.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new SuspendTask(streamItem, activity, null, 14));
                // These cases return before the shared refresh at the end, so no StreamRefreshTask
                // is launched for them.
                return true;
            case R.id.hide:
                // A locked stream cannot be hidden or unhidden here. Instead, the parental lock
                // dialog receives a StreamConfirmAction bound to this stream and position.
                // Unhiding keeps the row, while hiding removes it from the visible list.
                if (streamItem.isLocked()) {
                    DialogUtils.showParentalLockDialog(activity, new StreamConfirmAction(streamItem, activity, pos, 1));
                } else if (streamItem.isHidden()) {
                    streamItem.setHidden(false);
                    activity.getStreamsAdapter().notifyItemChanged(pos);
                } else {
                    streamItem.setHidden(true);
                    activity.getStreamsAdapter().items.remove(pos);
                    activity.getStreamsAdapter().notifyItemRemoved(pos);
                }
                break;
            case R.id.lock:
                // Unlocking goes through the parental lock dialog, while locking takes effect at
                // once.
                if (streamItem.isLocked()) {
                    DialogUtils.showParentalLockDialog(activity, new StreamConfirmAction(streamItem, activity, pos, 0));
                } else {
                    streamItem.setLocked(true);
                    activity.getStreamsAdapter().notifyItemChanged(pos);
                }
                break;
            case R.id.more_info:
                activity.ensureUnlocked(streamItem, new StreamOpenAction(activity, streamItem, 0));
                return true;
            case R.id.play_now:
                activity.ensureUnlocked(streamItem, new StreamOpenAction(activity, streamItem, 3));
                return true;
            case R.id.remove_watching:
                // Resets the resume point, then lowers the watching category's count to match, so
                // a watching category showing 7 streams drops to 6.
                streamItem.setLastStopPosition(0L);
                // Decrement the watching category's stream count
                int watchingIndex = categoryAdapter.getWatchingIndex();
                if (watchingIndex >= 0) { // Watching category was found
                    Category watchingCategory = (Category) categoryAdapter.categories.get(watchingIndex);
                    watchingCategory.setStreamsCount(watchingCategory.getStreamsCount() - 1);
                    categoryAdapter.notifyItemChanged(watchingIndex);
                }
                activity.getStreamsAdapter().notifyItemChanged(pos);

                Category category = categoryAdapter.getSelectedCategory();
                // When the user is browsing the watching category itself, the row is removed after
                // it has been refreshed.
                if (category != null && category.isWatching()) {
                    activity.getStreamsAdapter().items.remove(pos);
                    activity.getStreamsAdapter().notifyItemRemoved(pos);
                }
        }

        // Cases that break, including remove_watching, which falls through the end of the switch,
        // launch a StreamRefreshTask on IO tied to the activity's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new StreamRefreshTask(activity, streamItem));
        // Every path that reaches this point reports the menu click as handled.
        return true;
    }

    /**
     * A public wrapper that returns the base holder's getResourceString for the given id.
     */
    public final String getStringArg(int resId) {
        return getResourceString(resId);
    }
}
