/*
 * Shows each playlist's name, default mark, provider icon and account status, and drives the
 * account info load. Binding a row whose status is LOADING starts loadInfo, unless jobs already
 * holds an active job for that playlist id. loadInfo runs the loader on IO and settles the status.
 * It then launches a refresh of the row on Main, by the position given at the start. Exceptions
 * reach PlaylistLoadErrorHandler through the coroutine context. The final status picks which of
 * three row layouts onBindViewHolder shows.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemPlaylistBinding
import app.playlist.PlaylistAuthLoader
import com.bumptech.glide.Glide
import com.obletix.R
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.models.Playlist
import com.obletix.data.models.Playlist.AccountStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import views.gone
import views.visible

/**
 * The playlists list of PlaylistsActivity. A row whose account info is still LOADING starts the
 * info load (the provider login) when it is bound; [jobs] holds the running loads by playlist id.
 */
class PlaylistsAdapter(@JvmField val activity: PlaylistsActivity) : RecyclerView.Adapter<PlaylistViewHolder>() {

    /** The rows' owner; PlaylistViewHolder casts it back to PlaylistsActivity. */
    @JvmField
    val listener: Any = activity

    /**
     * Row order is this list's order; getPlaylist, loadInfo and binding all index it by adapter
     * position.
     */
    @JvmField
    val playlists = ArrayList<Playlist>()

    /**
     * Keyed by playlist id, not position, so a job stays tied to its playlist when rows move. A
     * finished job stays in the map until a new load replaces it.
     */
    @JvmField
    val jobs = HashMap<Int, Job>()

    val items: ArrayList<Playlist>
        get() = playlists

    fun getPlaylist(position: Int): Playlist = playlists[position]

    /**
     * Loads the account info of the playlist at [position] from its provider, off the main
     * thread. A failure other than a cancel marks the row ERROR (the loader sets the more
     * precise statuses itself); PlaylistLoadErrorHandler then redraws the row.
     */
    fun loadInfo(position: Int) {
        val playlist = playlists[position]
        // Cancelling the earlier load first leaves at most one running load per playlist started
        // here. Its CancellationException is rethrown below without marking ERROR.
        jobs[playlist.id]?.cancel()
        // Set before the launch, so a rebind during the load shows the loading state. The bind
        // check then finds this active job and starts no second load.
        playlist.loadInfoStatus = AccountStatus.LOADING
        // With the handler in the context, an exception rethrown from the block is passed to it
        // together with the row position, so that row can be redrawn.
        jobs[playlist.id] = activity.lifecycleScope.launch(Dispatchers.IO + PlaylistLoadErrorHandler(this, position)) {
            try {
                PlaylistAuthLoader.loadAuth(activity, playlist)
            } catch (e: Exception) {
                // Only a LOADING status is overwritten, so a status the loader already set, such
                // as INVALID_USER, is kept when it throws.
                if (e !is CancellationException && playlist.loadInfoStatus == AccountStatus.LOADING) {
                    playlist.loadInfoStatus = AccountStatus.ERROR
                }
                throw e
            }
            // A loader that returns without a verdict leaves the row retryable.
            if (playlist.loadInfoStatus == AccountStatus.LOADING) playlist.loadInfoStatus = AccountStatus.NOT_LOADED
            // The row refresh is a separate coroutine on Main, because views may only be touched
            // there. RefreshItemSuspendLambda is cast, unchecked, to a suspend block with a
            // CoroutineScope receiver so that launch can run it.
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(
                Dispatchers.Main,
                block = RefreshItemSuspendLambda(this@PlaylistsAdapter, position, null, 0) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    override fun getItemCount(): Int = playlists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder = PlaylistViewHolder(this, parent)

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = playlists[position]
        // The cast throws if the holder carries any other binding type.
        val binding = holder.binding as ListItemPlaylistBinding
        val context = holder.context

        binding.name.text = playlist.getDisplayName(context)
        if (playlist.isDefault) binding.isDefault.visible() else binding.isDefault.gone()
        Glide.with(binding.playlistIcon).load(playlist.provider?.icon).into(binding.playlistIcon)

        // All three optional sections are hidden first because a recycled holder keeps whatever
        // the previous row showed; each branch then shows only its own views.
        binding.loadingInfo.gone()
        binding.playlistInfo.gone()
        binding.prompt.gone()
        val status = playlist.loadInfoStatus
        when (status) {
            AccountStatus.LOADING -> {
                binding.loadingInfo.visible()
                binding.accountStatus.setTextColor(context.getColor(R.color.loading))
                binding.accountStatus.setText(R.string.loading)
                // A LOADING row with no job, or only a cancelled or finished one, starts its own
                // load when bound; the != true check treats a missing map entry as inactive.
                if (jobs[playlist.id]?.isActive != true) loadInfo(position)
            }

            // These three statuses come with account data, so the expiry, counts and last update
            // are shown. ACTIVE uses the good colour, TRIAL the warning colour and EXPIRED the
            // error colour.
            AccountStatus.ACTIVE, AccountStatus.TRIAL, AccountStatus.EXPIRED -> {
                binding.playlistInfo.visible()
                binding.accountStatus.setTextColor(
                    context.getColor(
                        when (status) {
                            AccountStatus.ACTIVE -> R.color.good
                            AccountStatus.TRIAL -> R.color.warning
                            else -> R.color.error
                        }
                    )
                )
                binding.accountStatus.text = playlist.getFullExpiryString(context)
                binding.liveStreams.text = playlist.liveCount.toString()
                binding.vodStreams.text = playlist.vodCount.toString()
                binding.seriesStreams.text = playlist.seriesCount.toString()
                binding.favorites.text = playlist.favsCount.toString()
                binding.lastUpdate.text = playlist.getRelativeLastUpdateString(context)
            }

            else -> {
                // Every other status shows only a message in the error colour. Any status not
                // named in the inner when, ERROR among them, reads as a network error.
                binding.accountStatus.setTextColor(context.getColor(R.color.error))
                binding.accountStatus.setText(
                    when (status) {
                        AccountStatus.INVALID_USER -> R.string.invalid_user
                        AccountStatus.INVALID_LINK -> R.string.invalid_link
                        AccountStatus.INACTIVE -> R.string.account_inactive
                        AccountStatus.NOT_LOADED -> R.string.not_loaded
                        else -> R.string.network_error
                    }
                )
                // Not loaded and failed rows are retried by a tap.
                if (status == AccountStatus.NOT_LOADED || status == AccountStatus.ERROR) {
                    binding.prompt.visible()
                    binding.prompt.setText(R.string.retry)
                }
            }
        }
    }
}
