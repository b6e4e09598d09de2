/*
 * Binds one playlist row and turns taps on it into actions on the PlaylistsActivity and on the
 * PlaylistsAdapter its getViewModel returns. The constructor inflates the row through
 * createBinding and registers this holder for both click and long click on the row root. A click
 * acts on the playlist's account status: it shows a toast for the invalid, expired, inactive and
 * invalid-link states, cancels or starts loading of the account info, or opens the playlist. A
 * long click opens a popup menu whose choices come back to onMenuItemClick to delete, update,
 * reset or change the default flag.
 */
package app.ui.adapters;

import static com.bumptech.glide.ViewHelpers.findChild;
import static kotlin.collections.CollectionsKt.throwIndexOverflow;

import android.content.Intent;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.InputDialogBinding;
import app.binding.ListItemPlaylistBinding;
import app.loading.BaseViewHolder;
import app.playlist.ApplyCallback;
import app.playlist.ButtonListener;
import app.playlist.CancelCallback;
import app.playlist.DialogUtils;
import app.ui.PlaylistAction;
import app.ui.PlaylistUpdateJob;
import views.ViewUtils;

import com.obletix.R;
import com.obletix.activities.LoadingActivity;
import com.obletix.activities.PlaylistsActivity;
import com.obletix.custom.ui.AutoScrollingTextView;
import com.obletix.data.models.Playlist;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PlaylistViewHolder extends BaseViewHolder implements View.OnLongClickListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Supplies the playlist list for long clicks and the listener that the click handlers cast to
     * PlaylistsActivity; a listener of any other type fails with ClassCastException.
     */
    public final PlaylistsAdapter adapter;

    public PlaylistViewHolder(PlaylistsAdapter adapter, ViewGroup parent) {
        // The binding comes from a static helper because the instance can't be used before super
        // returns; this holder then becomes the click and long-click target of the whole row.
        super(createBinding(parent));
        this.adapter = adapter;
        ((ListItemPlaylistBinding) binding).rootView.setOnClickListener(this);
        ((ListItemPlaylistBinding) binding).rootView.setOnLongClickListener(this);
    }

    /**
     * Inflates list_item_playlist without attaching it to parent, because RecyclerView attaches
     * rows itself, then looks up each required child in turn. id is set before every lookup, so
     * when one is missing the thrown NullPointerException names exactly that first missing view;
     * for example, a layout that lacks prompt but has every view before it reports the prompt ID.
     */
    private static ListItemPlaylistBinding createBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_playlist, parent, false);
        int id = R.id.account_status;
        AppCompatTextView accountStatus = (AppCompatTextView) findChild(view, R.id.account_status);
        if (accountStatus != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) findChild(view, R.id.barrier);
            if (barrier != null) {
                // The inflated view itself must be a ConstraintLayout; it is passed to the binding
                // twice.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.favorites;
                AppCompatTextView favorites = (AppCompatTextView) findChild(view, R.id.favorites);
                if (favorites != null) {
                    id = R.id.favorites_icon;
                    AppCompatImageView favoritesIcon = (AppCompatImageView) findChild(view, R.id.favorites_icon);
                    if (favoritesIcon != null) {
                        id = R.id.is_default;
                        AppCompatImageView isDefault = (AppCompatImageView) findChild(view, R.id.is_default);
                        if (isDefault != null) {
                            id = R.id.last_update;
                            AppCompatTextView lastUpdate = (AppCompatTextView) findChild(view, R.id.last_update);
                            if (lastUpdate != null) {
                                id = R.id.live_streams;
                                AppCompatTextView liveStreams = (AppCompatTextView) findChild(view, R.id.live_streams);
                                if (liveStreams != null) {
                                    id = R.id.live_streams_icon;
                                    AppCompatImageView liveStreamsIcon = (AppCompatImageView) findChild(view, R.id.live_streams_icon);
                                    if (liveStreamsIcon != null) {
                                        id = R.id.loading_info;
                                        ProgressBar loadingInfo = (ProgressBar) findChild(view, R.id.loading_info);
                                        if (loadingInfo != null) {
                                            id = R.id.name;
                                            AutoScrollingTextView name = (AutoScrollingTextView) findChild(view, R.id.name);
                                            if (name != null) {
                                                id = R.id.playlist_icon;
                                                AppCompatImageView playlistIcon = (AppCompatImageView) findChild(view, R.id.playlist_icon);
                                                if (playlistIcon != null) {
                                                    id = R.id.playlist_info;
                                                    ConstraintLayout playlistInfo = (ConstraintLayout) findChild(view, R.id.playlist_info);
                                                    if (playlistInfo != null) {
                                                        id = R.id.prompt;
                                                        AppCompatTextView prompt = (AppCompatTextView) findChild(view, R.id.prompt);
                                                        if (prompt != null) {
                                                            id = R.id.series_streams;
                                                            AppCompatTextView seriesStreams = (AppCompatTextView) findChild(view, R.id.series_streams);
                                                            if (seriesStreams != null) {
                                                                id = R.id.series_streams_icon;
                                                                AppCompatImageView seriesStreamsIcon = (AppCompatImageView) findChild(view, R.id.series_streams_icon);
                                                                if (seriesStreamsIcon != null) {
                                                                    id = R.id.vod_streams;
                                                                    AppCompatTextView vodStreams = (AppCompatTextView) findChild(view, R.id.vod_streams);
                                                                    if (vodStreams != null) {
                                                                        id = R.id.vod_streams_icon;
                                                                        AppCompatImageView vodStreamsIcon = (AppCompatImageView) findChild(view, R.id.vod_streams_icon);
                                                                        if (vodStreamsIcon != null) {
                                                                            return new ListItemPlaylistBinding(root, accountStatus, root, favorites,
                                                                                    isDefault, lastUpdate, liveStreams, loadingInfo,
                                                                                    name, playlistIcon, playlistInfo, prompt,
                                                                                    seriesStreams, vodStreams);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The handler depends on the playlist's current account status. The four error states only
     * show a toast and leave the row as it is. LOADING cancels the running info job and returns
     * the row to NOT_LOADED. ERROR and NOT_LOADED start loadInfo for this row. Any other status
     * opens the playlist.
     */
    @Override
    public void onClick(View v) {
        // The adapter's listener is the hosting activity; toasts, the view model and navigation
        // all go through it, and the position is read at the moment of the click.
        PlaylistsActivity activity = (PlaylistsActivity) adapter.listener;
        int position = getBindingAdapterPosition();

        switch (activity.getViewModel().getPlaylist(position).getLoadInfoStatus()) {
            case INVALID_USER:
                Toast.makeText(activity, R.string.invalid_user, Toast.LENGTH_SHORT).show();
                break;
            case EXPIRED:
                Toast.makeText(activity, R.string.account_expired, Toast.LENGTH_SHORT).show();
                break;
            case INACTIVE:
                Toast.makeText(activity, R.string.account_inactive, Toast.LENGTH_SHORT).show();
                break;
            case INVALID_LINK:
                Toast.makeText(activity, R.string.invalid_link, Toast.LENGTH_SHORT).show();
                break;
            case LOADING:
                PlaylistsAdapter rowsAdapter = activity.getViewModel();
                // Jobs are keyed by playlist id, not by row position, so the position is first
                // mapped to its playlist; with no entry, nothing is cancelled and only the status
                // reset follows.
                Job job = (Job) rowsAdapter.jobs.get(((Playlist) rowsAdapter.playlists.get(position)).getId());
                if (job != null) {
                    job.cancel(null);
                }
                ((Playlist) rowsAdapter.playlists.get(position)).setLoadInfoStatus(Playlist.AccountStatus.NOT_LOADED);
                // Once the status is back to NOT_LOADED, the redraw shows the row as unloaded, and
                // the next click takes the ERROR/NOT_LOADED branch and loads again.
                rowsAdapter.notifyItemChanged(position);
                break;
            case ERROR:
            case NOT_LOADED:
                // loadInfo is called before the redraw, so the redrawn row reflects whatever
                // status loadInfo sets.
                activity.getViewModel().loadInfo(position);
                activity.getViewModel().notifyItemChanged(position);
                break;
            default:
                // Any status not matched above, such as ACTIVE or TRIAL, opens the playlist. Every
                // info job in the map is cancelled first, across all rows, before the
                // LoadingActivity intent is handed to openPlaylist together with the playlist id.
                Intent intent = new Intent(activity, LoadingActivity.class);
                for (Map.Entry<Integer, Job> entry : activity.getViewModel().jobs.entrySet()) {
                    ((Job) entry.getValue()).cancel(null);
                }
                activity.openPlaylist(intent, activity.getViewModel().getPlaylist(position).getId());
        }
    }

    /**
     * Always returns true, so the long press is consumed and no plain click follows it. A row
     * whose info is still LOADING gets no menu at all.
     */
    @Override
    public boolean onLongClick(View view) {
        Playlist playlist = (Playlist) adapter.playlists.get(getBindingAdapterPosition());

        if (playlist.getLoadInfoStatus() == Playlist.AccountStatus.LOADING) {
            return true;
        }

        // The popup is themed through a ContextThemeWrapper with the PopupMenu style and is
        // anchored to the row.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(itemView.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(wrapper, itemView);
        menu.inflate(R.menu.playlist_context_menu);
        // setForceShowIcon exists only from Android 10 (API 29), so older devices show the menu
        // without icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menu.setForceShowIcon(true);
        }

        MenuItem item = menu.getMenu().findItem(R.id.set_default);
        // An inactive playlist loses both the set-default and update items. On an active default
        // playlist the item stays but reads remove-default with a matching icon, and
        // onMenuItemClick checks isDefault again to choose the action.
        if (!playlist.isActive()) {
            item.setVisible(false);
            menu.getMenu().findItem(R.id.update).setVisible(false);
        } else if (playlist.isDefault()) {
            item.setTitle(R.string.remove_default);
            item.setIcon(R.drawable.ic_baseline_unpublished_24);
        }
        menu.setOnMenuItemClickListener(this);
        menu.show();

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem != null) {
            int id = menuItem.getItemId();

            PlaylistsActivity activity = (PlaylistsActivity) adapter.listener;
            int position = getBindingAdapterPosition();
            Playlist playlist = activity.getViewModel().getPlaylist(position);

            switch (id) {
                case R.id.delete:
                    // Deletion waits for confirmation: the cancel button gets a null action, and
                    // the delete button runs this PlaylistAction, which is built with the playlist
                    // and its position.
                    PlaylistAction deleteAction = new PlaylistAction(activity, playlist, position, 1);
                    DialogUtils.showDialog$default(DialogUtils.INSTANCE, activity, R.string.delete_playlist_title, R.string.delete_playlist_message, new Pair(R.string.cancel, null), new Pair(R.string.delete, deleteAction), null, 96);
                    return true;
                case R.id.update:
                    // Runs the update on the activity's lifecycle scope
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistUpdateJob(playlist, activity));
                    return true;
                case R.id.set_default:
                    // Making this playlist default first clears the flag on the previous default
                    // row, so both the old and the new default are redrawn and each is saved
                    // through its own PlaylistUpdateJob. Choosing the item on the current default
                    // only clears its own flag.
                    if (!playlist.isDefault()) {
                        int oldDefaultIndex = -1;
                        int i = 0;
                        for (Object o : activity.getViewModel().playlists) {
                            // index counts rows from 0. The loop does not stop at a match, so
                            // oldDefaultIndex ends at the last default row; for example, if rows 1
                            // and 4 are both flagged, it is 4.
                            int index = i++;
                            // Index overflow guard
                            if (index < 0) {
                                throwIndexOverflow();
                                throw null;
                            }
                            if (((Playlist) o).isDefault()) {
                                oldDefaultIndex = index;
                            }
                        }
                        // -1 means no row carried the flag, so only the new default is set and
                        // saved.
                        if (oldDefaultIndex != -1) {
                            PlaylistsAdapter rowsAdapter = activity.getViewModel();
                            Playlist oldDefault = rowsAdapter.getPlaylist(oldDefaultIndex);
                            // The in-memory flag and the row change at once on the UI thread,
                            // while the PlaylistUpdateJob runs on the IO dispatcher within the
                            // activity's lifecycle scope.
                            oldDefault.setDefault(false);
                            activity.getViewModel().notifyItemChanged(oldDefaultIndex);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistUpdateJob(2, activity, oldDefault));
                        }

                        playlist.setDefault(true);
                        activity.getViewModel().notifyItemChanged(position);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistUpdateJob(3, activity, playlist));
                    } else {
                        playlist.setDefault(false);
                        activity.getViewModel().notifyItemChanged(position);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistUpdateJob(1, activity, playlist));
                    }
                    return true;
                case R.id.reset:
                    // Reset goes through a custom dialog; onSuccess is the PlaylistAction handed
                    // to the reset button's callback.
                    PlaylistAction onSuccess = new PlaylistAction(activity, playlist, position, 0);

                    // Inflated with a null parent because the AlertDialog provides its own
                    // container; the lookups below follow the same missing-ID pattern as
                    // createBinding.
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reset_playlist, null, false);
                    int missingViewId = R.id.cancel;
                    AppCompatButton cancelButton = (AppCompatButton) findChild(view, R.id.cancel);
                    if (cancelButton != null) {
                        missingViewId = R.id.lock_pin;
                        AppCompatEditText lockPin = (AppCompatEditText) findChild(view, R.id.lock_pin);
                        if (lockPin != null) {
                            missingViewId = R.id.message;
                            // message and title only need to exist; they are not kept in the
                            // binding.
                            if ((AppCompatTextView) findChild(view, R.id.message) != null) {
                                missingViewId = R.id.reset;
                                AppCompatButton resetButton = (AppCompatButton) findChild(view, R.id.reset);
                                if (resetButton != null) {
                                    missingViewId = R.id.title;
                                    if ((AppCompatTextView) findChild(view, R.id.title) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        InputDialogBinding dialogBinding = new InputDialogBinding(root, cancelButton, lockPin, resetButton, 1);
                                        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).setView(root).create();

                                        // The PIN input keeps the visibility the layout gives it
                                        // and is shown only when the stored lock PIN differs from
                                        // "0000".
                                        if (!Objects.equals(activity.getPrefs().getLockPIN(), "0000")) {
                                            ViewUtils.show(lockPin);
                                        }
                                        cancelButton.setOnClickListener(new CancelCallback(dialog, 1));
                                        resetButton.setOnClickListener(new ApplyCallback(dialogBinding, activity, onSuccess, dialog, 1));
                                        // A touch outside the dialog does not dismiss it, so a
                                        // stray tap can't close it.
                                        dialog.setCanceledOnTouchOutside(false);
                                        // On tablets, a ButtonListener built from the same binding
                                        // is attached to run when the dialog shows.
                                        if (activity.isTablet()) {
                                            dialog.setOnShowListener(new ButtonListener(dialogBinding, 2));
                                        }
                                        dialog.show();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    // Names the first view the reset layout lacks, as tracked by missingViewId.
                    String missingName = view.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
        }

        // Reached for a null item or an ID that no case matches, telling the menu the click was
        // not handled.
        return false;
    }
}
