/*
 * Shows the account's playlists along with the device identifier, PIN and a registration link, and
 * reloads the account on request or when the network returns while nothing is loaded.
 * loadPlaylists puts the screen into a loading state and starts an AccountRefreshJob on a
 * background dispatcher. updateContent, which onLoadFinished also runs, redraws the status line
 * and chooses between the list, an expiry message and an empty prompt, based on the shared account
 * object. The device identifier and adapter are created lazily on first use, and onCreate attaches
 * the adapter before its closing updateContent call so the item notifications reach the list.
 */
package com.obletix.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Network
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import app.binding.PlaylistsBinding

import com.obletix.data.models.Account

import app.playlist.DispatchTask
import links.LinkSpan

import app.loading.BasePlaylistActivity
import app.ui.AccountRefreshJob
import helpers.PlaylistsInitializer
import app.playlist.NetworkListener
import app.ui.adapters.PlaylistsAdapter

import com.obletix.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lists.focusItem
import views.gone
import views.visible

class PlaylistsActivity :
    BasePlaylistActivity<PlaylistsBinding>(PlaylistsBinding::inflate),
    NetworkListener {

    /**
     * Both lazy values come from PlaylistsInitializer with a selector number and are computed
     * once, on first access; onCreate reads both, so they exist before any refresh.
     */
    val deviceIdentifier: String by lazy(PlaylistsInitializer(this, 0))
    val playlistsAdapter: PlaylistsAdapter by lazy(PlaylistsInitializer(this, 1))
    /**
     * This shared instance's status and playlists decide every branch of updateContent and the
     * reload check in onNetworkAvailable.
     */
    var account = Account.Companion.getInstance()

    /** The playlist rows' name for the list adapter. */
    val viewModel: PlaylistsAdapter
        get() = playlistsAdapter

    /**
     * Reloads only while the account is NOT_LOADED; any other status is left alone, so regaining
     * the network does not refetch an account that is already loaded or expired.
     */
    override fun onNetworkAvailable(network: Network) {
        when (account.status) {
            Account.Status.NOT_LOADED -> {
                loadPlaylists(deviceIdentifier, prefs.pin)
            }
            else -> {}
        }
    }

    fun updateContent() {
        // Resolve the theme text color for the status line
        val typedValue = TypedValue()
        // Resolves the theme's textColor into typedValue, then reads textColor from the style
        // resource given by typedValue.data, with white as the fallback; the TypedArray is
        // recycled right after.
        theme.resolveAttribute(android.R.attr.textColor, typedValue, true)
        val styledAttributes = obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColor))
        val textColor = styledAttributes.getColor(0, Color.WHITE)
        styledAttributes.recycle()
        binding.statusText.setTextColor(textColor)

        binding.statusText.text =
            SpannableStringBuilder(getString(R.string.app_status))
                .apply {
                    append(" ")

                    val color = Account.Companion.getStatusColor(account, this@PlaylistsActivity)
                    val colorSpan = ForegroundColorSpan(color)
                    // Both spans start after the label and the space: with a 6-character label,
                    // the status text starts at offset 7. INCLUSIVE_EXCLUSIVE keeps text appended
                    // later outside the spans.
                    val startColor = length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val startBold = length
                    append(Account.Companion.getStatusText(account, this@PlaylistsActivity))

                    setSpan(boldSpan, startBold, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(colorSpan, startColor, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

        when {
            // Branch order matters. NOT_LOADED only shows a toast and leaves the views as they
            // are. EXPIRED is checked before the empty case, so an expired account shows the
            // expiry message even when it has no playlists.
            account.status == Account.Status.NOT_LOADED -> {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            }

            account.status == Account.Status.EXPIRED -> {
                binding.playlistsList.gone()
                binding.listHeader.gone()
                binding.messageText.visible()
                binding.messageText.text = getString(R.string.playlist_account_expired)
            }

            account.playlists.isEmpty() -> {
                binding.playlistsList.gone()
                binding.listHeader.gone()
                binding.messageText.visible()
                binding.messageText.text = getString(R.string.no_playlists_prompt)
            }

            else -> {
                binding.playlistsList.visible()
                binding.listHeader.visible()
                binding.messageText.gone()

                // Replace the adapter items with the account playlists
                val items = playlistsAdapter.items
                // The list is cleared and refilled rather than diffed. With 3 old rows and 5
                // playlists, one range removal covers 0 to 2, followed by five single inserts at 0
                // to 4. The removal is skipped for an empty list, so no zero-length notification
                // is sent.
                val removedCount = items.size
                if (removedCount != 0) {
                    items.clear()
                    playlistsAdapter.notifyItemRangeRemoved(0, removedCount)
                }
                items.addAll(account.playlists)
                items.forEachIndexed { index, _ -> playlistsAdapter.notifyItemInserted(index) }
                // This branch runs only with at least one playlist, so position 0 exists to focus.
                binding.playlistsList.focusItem(0)
            }
        }
    }

    fun loadPlaylists(
        deviceIdentifier: String,
        pin: String,
    ) {
        // Hides the content views and disables the refresh button, so that button cannot start a
        // second load; the spinner and loading text mark the pending state.
        binding.playlistsList.gone()
        binding.listHeader.gone()
        binding.messageText.gone()
        binding.statusText.setTextColor(getColor(R.color.loading))
        binding.statusText.text = getString(R.string.loading)
        binding.refreshButton.isEnabled = false
        binding.swipeRefresh.isRefreshing = true

        // The job runs on Dispatchers.Default inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(
            Dispatchers.Default,
            block = AccountRefreshJob(this, deviceIdentifier, pin),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the device identifier text
        val secondary = getColor(R.color.secondary)
        binding.deviceIdText.apply {
            text =
                SpannableStringBuilder(getString(R.string.device_identifier))
                    .apply {
                        append("\n")

                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val colorSpan = ForegroundColorSpan(secondary)
                        val startColor = length
                        val startBold = length
                        append(deviceIdentifier)

                        setSpan(boldSpan, startBold, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(colorSpan, startColor, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
        }

        // Setup the pin code text
        binding.pinText.apply {
            text =
                SpannableStringBuilder(getString(R.string.pin_code))
                    .apply {
                        append(" ")

                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val colorSpan = ForegroundColorSpan(secondary)
                        val startColor = length
                        val startBold = length
                        // The PIN text is set only here, from prefs at creation time.
                        append(prefs.pin)

                        setSpan(boldSpan, startBold, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(colorSpan, startColor, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
        }

        // Setup the web page information text
        val registerUrl = getString(R.string.main_web_page)
        binding.registerPromptText.apply {
            val registerText = getString(R.string.register_prompt)
            val links =
                arrayOf(
                    Pair(registerUrl, DispatchTask(this@PlaylistsActivity, 3, registerUrl)),
                )
            // The URL is substituted into the prompt, and indexOf then locates it for the span
            // range; the prompt must therefore contain the URL through its format argument, and
            // the first occurrence receives the link.
            val formattedText = registerText.format(links[0].first)
            val spannableBuilder = SpannableStringBuilder(formattedText)

            for (link in links) {
                val startIndex = formattedText.indexOf(link.first)
                val endIndex = startIndex + link.first.length
                // LinkSpan wraps the URL paired with its DispatchTask; the LinkMovementMethod set
                // below is what lets the span react to taps.
                spannableBuilder.setSpan(
                    LinkSpan(link, this),
                    startIndex,
                    endIndex,
                    0,
                )
            }

            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        }

        // Set the refresh button onclick listener
        binding.refreshButton.setOnClickListener { loadPlaylists(deviceIdentifier, prefs.pin) }

        // Setup the swipe refresh layout listener
        binding.swipeRefresh.setOnRefreshListener { loadPlaylists(deviceIdentifier, prefs.pin) }

        // Setup the playlists recycler adapter
        binding.playlistsList.adapter = playlistsAdapter

        // Update all the content on the screen
        updateContent()
    }

    /** The end of an account refresh (PlaylistsLoadCoroutine mode 1): shows the new account. */
    fun onLoadFinished() {
        updateContent()
    }

    /** Opens [intent] (the loading screen) for the playlist [playlistId]. */
    fun openPlaylist(intent: Intent, playlistId: Int) {
        startWithPlaylistId(intent, playlistId)
    }
}
