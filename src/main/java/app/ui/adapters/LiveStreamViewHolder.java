/*
 * Builds and drives one channel row of LiveStreamAdapter. The constructor inflates the row layout
 * into a binding and routes taps and long presses on its content view back here. A tap moves the
 * adapter's selection and hands the stream to the owning LiveStreamActivity; a long press opens a
 * context menu whose titles reflect the stream's current favourite, lock and hidden state.
 * Choosing an item toggles that state, keeps the favourite counts of the category adapter and
 * playlist in step, sends unlock and hide of a locked stream through the parental lock dialog, and
 * then starts a StreamRefreshTask on the IO dispatcher in the activity's lifecycle scope.
 */
package app.ui.adapters;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import adapters.StreamSelectionListener;
import app.binding.LiveStreamItemBinding;
import app.data.StreamRefreshTask;
import app.loading.BaseViewHolder;
import app.playlist.DialogUtils;
import app.ui.LiveStreamActionTask;

import com.obletix.R;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.custom.ui.AutoScrollingTextView;
import com.obletix.data.models.stream.live.LiveStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LiveStreamViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Shared by every row; its streams list and selectedPosition are read and changed directly by
     * the handlers below.
     */
    public final LiveStreamAdapter adapter;

    public LiveStreamViewHolder(LiveStreamAdapter adapter, ViewGroup parent) {
        super(inflateBinding(parent));

        this.adapter = adapter;

        ((LiveStreamItemBinding) binding).content.setOnClickListener(this);
        ((LiveStreamItemBinding) binding).content.setOnLongClickListener(this);
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only when all are
     * present. id holds the view being searched, so the exception names the first one missing:
     * with no is_locked child, the message carries the resource name of R.id.is_locked. The root
     * LinearLayout is passed both as the binding root and as its content view.
     */
    private static LiveStreamItemBinding inflateBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live, parent, false);

        int id = R.id.count;
        AppCompatTextView countView = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.count);

        if (countView != null) {
            id = R.id.is_favorite;
            ImageView favorite = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_favorite);

            if (favorite != null) {
                id = R.id.is_locked;
                ImageView locked = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_locked);

                if (locked != null) {
                    id = R.id.is_playing;
                    ImageView playing = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_playing);

                    if (playing != null) {
                        id = R.id.logo;
                        ImageView logo = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.logo);

                        if (logo != null) {
                            id = R.id.name;
                            AutoScrollingTextView name = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.name);

                            if (name != null) {
                                id = R.id.number;
                                AppCompatTextView number = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.number);

                                if (number != null) {
                                    return new LiveStreamItemBinding(
                                            (LinearLayout) view, (LinearLayout) view, countView, favorite, locked, playing, logo, name, number);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onClick(View view) {
        // The old index is kept so its row can be redrawn without the highlight once
        // selectedPosition moves to this row.
        int prevIdx = adapter.selectedPosition;

        adapter.selectedPosition = getBindingAdapterPosition();

        adapter.notifyItemChanged(prevIdx);

        LiveStream stream = adapter.streams.get(adapter.selectedPosition);

        // The new row is redrawn with the highlight, then the chosen stream goes to the callbacks
        // object, which must be a LiveStreamActivity for the cast to pass.
        adapter.notifyItemChanged(adapter.selectedPosition);
        ((LiveStreamActivity) adapter.callbacks).selectStream(stream);
    }

    @Override
    public final boolean onLongClick(View view) {
        LiveStream stream = adapter.streams.get(getBindingAdapterPosition());

        // The ContextThemeWrapper applies the PopupMenu style to a menu anchored on this row.
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(itemView.getContext(), R.style.PopupMenu), itemView);
        popup.inflate(R.menu.live_stream_context_menu);

        // setForceShowIcon exists only from API 29 (Q), so older devices show the menu without
        // forced icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true);
        }

        // Menu titles start as the add, lock and hide actions; each is swapped for its reverse
        // when the stream already has that state.
        if (stream.isFavorite()) {
            popup.getMenu().findItem(R.id.add_favorites).setTitle(getStringArg(R.string.remove_fav));
        }

        if (stream.isLocked()) {
            popup.getMenu().findItem(R.id.lock).setTitle(getStringArg(R.string.unlock));
        }

        if (stream.isHidden()) {
            popup.getMenu().findItem(R.id.hide).setTitle(getStringArg(R.string.unhide));
        }

        popup.setOnMenuItemClickListener(this);
        popup.show();

        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item is not handled and reports false.
        if (menuItem != null) {
            int id = menuItem.getItemId();
            StreamSelectionListener streamCallbacks = adapter.callbacks;
            int index = getBindingAdapterPosition();
            LiveStream stream = adapter.streams.get(index);

            LiveStreamActivity liveActivity = (LiveStreamActivity) streamCallbacks;
            CategoryAdapter categoryAdapter = liveActivity.categoryAdapter;

            // Branches on favourites, hide or lock; any other id changes nothing on the stream but
            // still reaches the refresh launch below.
            if (id != R.id.add_favorites) {
                if (id != R.id.hide) {
                    if (id == R.id.lock) {
                        // Unlocking needs the parental lock dialog, which gets a
                        // LiveStreamActionTask with the stream, activity, row index and 0; locking
                        // happens at once and the row is redrawn.
                        if (stream.isLocked()) {
                            DialogUtils.showParentalLockDialog(liveActivity, new LiveStreamActionTask(stream, liveActivity, index, 0));
                        } else {
                            stream.setLocked(true);
                            liveActivity.getChannelList().notifyItemChanged(index);
                        }
                    }
                } else if (stream.isLocked()) {
                    // Hiding or unhiding a locked stream also goes through the parental lock
                    // dialog, this time with 1 as the task's last argument.
                    DialogUtils.showParentalLockDialog(liveActivity, new LiveStreamActionTask(stream, liveActivity, index, 1));
                } else if (stream.isHidden()) {
                    stream.setHidden(false);
                    liveActivity.getChannelList().notifyItemChanged(index);
                } else {
                    // Hiding drops the row from the channel list at once, while unhiding only
                    // redraws it in place.
                    stream.setHidden(true);

                    LiveStreamAdapter channelList = liveActivity.getChannelList();
                    channelList.streams.remove(index);
                    channelList.notifyItemRemoved(index);
                }
            } else {
                // Toggling a favourite moves the category adapter's count and the playlist's
                // favourites count by one in the same direction as the stream's flag.
                if (stream.isFavorite()) {
                    categoryAdapter.decrementFavorites();
                    liveActivity.getPlaylist().setFavsCount(liveActivity.getPlaylist().getFavsCount() - 1);
                    stream.setFavorite(false);
                } else {
                    categoryAdapter.incrementFavorites();
                    liveActivity.getPlaylist().setFavsCount(liveActivity.getPlaylist().getFavsCount() + 1);
                    stream.setFavorite(true);
                }

                liveActivity.getChannelList().notifyItemChanged(index);
            }

            // Runs after whichever branch ran, including those that only opened the dialog;
            // StreamRefreshTask gets the activity and stream and runs on the IO dispatcher, tied
            // to the activity's lifecycle.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamRefreshTask(liveActivity, stream));

            return true;
        }

        return false;
    }

    /**
     * Resolves a string resource through BaseViewHolder.getResourceString for the menu titles.
     */
    public final String getStringArg(int resId) {
        return getResourceString(resId);
    }
}
