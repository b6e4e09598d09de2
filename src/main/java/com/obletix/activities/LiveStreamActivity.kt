/*
 * Runs the live channel player screen: it plays one live stream, shows an info bar with programme
 * listings, and switches between channel, category, history, preview and menu panels from key
 * input. The current panel is the shared infoBarState, and applyInfoBarState is the one place that
 * shows and hides views for each state; key handling, Back handling and channel changes all move
 * through it. Up/down keys and typed channel numbers go through selectStream, which hands an
 * unlocked new stream to startStream to record history, load the EPG, set uri and call
 * preparePlayback. EPG listings come back from a Retrofit call that loadEpg enqueues, and
 * updateEpgViews draws them. A second player in the preview view can be promoted to the main
 * player by startPlayback; the preview player is released on pause and set up again on start or
 * resume.
 */
package com.obletix.activities

import app.ui.adapters.CategoryAdapter
import app.ui.adapters.CategoryListener
import app.ui.adapters.LiveStreamAdapter
import app.ui.adapters.LiveHistoryAdapter
import adapters.StreamSelectionListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import app.api.ApiClient
import app.binding.LivePlayerBinding
import com.bumptech.glide.ViewHelpers
import com.google.android.gms.internal.measurement.TimeFormats
import com.obletix.R
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.live.epg.EPGListings
import com.obletix.data.models.stream.live.epg.ShortEPG
import app.playlist.DialogUtils
import app.playlist.PlaybackAction as PinDialogRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ActivityRefresher
import app.ui.CategoryStreamLoader
import app.ui.InitialStreamLoader
import app.ui.LiveEpgCallback
import app.ui.LivePlayerBindingInflater
import app.ui.LiveStreamClickListener
import app.ui.LiveStreamLayoutSupplier
import app.ui.LiveStreamPlayerListener
import app.ui.LiveStreamRunnable
import app.ui.LiveStreamsLoader
import app.ui.PlayerTouchListener
import timber.log.Timber
import retrofit2.Call as EpgRequest
import lists.focusItem as focusPosition
import prefs.NavAction as ButtonBehaviour
import stats.PlaybackTimer
import app.loading.BasePlayerActivity
import app.loading.ViewMode
import views.gone
import views.invisible
import views.visible

/**
 * Built with the binding inflater and compactMode = true for the base player activity, and also
 * receives category and stream choices through the two listener interfaces.
 */
class LiveStreamActivity : BasePlayerActivity<LivePlayerBinding>(
    inflater = LivePlayerBinding::inflate, compactMode = true
), CategoryListener, StreamSelectionListener {
    /**
     * The width that updateEpgViews shares out between the current and next programme titles; it
     * is computed on first use from LiveStreamLayoutSupplier(this, 0) and cast to Int.
     */
    val epgWidth: Int by lazy { LiveStreamLayoutSupplier(this, 0).invoke() as Int }
    /**
     * Adapter of the channels in the open category. Its selectedPosition is the channel that
     * up/down keys, number entry and the info bar index all work from, and persistLastWatched
     * stores it.
     */
    val channelList: LiveStreamAdapter by lazy { LiveStreamLayoutSupplier(this, 1).invoke() as LiveStreamAdapter }
    /**
     * Recently watched channels; startPlayback and startStream add to it, and hidePlayerPreview
     * resets its previewPosition to -1.
     */
    private val historyList = LiveHistoryAdapter(this)
    val categoryList = CategoryAdapter(this)
    // The same lists under the names the helpers read them by
    @JvmField val historyTracker = historyList
    @JvmField val categoryAdapter = categoryList
    val streamList get() = channelList

    /**
     * Main-looper handler used only for the number entry timeout; removeCallbacksAndMessages(null)
     * drops every pending callback it holds.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True until the first startStream call, which reads it to pick the list shown at start and
     * then clears it.
     */
    private var firstLaunch = true
    /**
     * Listener for the preview player. startPlayback removes it from the preview player when that
     * player moves into the main view, and setUpPlayer attaches it to the new preview player.
     */
    private val playerListener = LiveStreamPlayerListener(this)
    /**
     * Programme listings for the current stream; loadEpg sets it to null, and updateEpgViews draws
     * nothing while it is null.
     */
    @JvmField var epgListings: List<ShortEPG>? = null
    /**
     * True while a channel number is being typed; Back, Enter and zero keys behave differently
     * while it is set.
     */
    private var numberEntryActive = false
    /**
     * The EPG request in flight, kept so that the next loadEpg can cancel it before starting
     * another.
     */
    private var epgRequest: EpgRequest<EPGListings>? = null

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Does nothing unless remembering the last live stream is enabled. Otherwise it stores the
         * channel position and the relative category selection on the playlist and writes the
         * whole playlist through replacePlaylist. It suspends, so callers launch it on
         * Dispatchers.IO.
         */
        suspend fun persistLastWatched(activity: LiveStreamActivity) {
            if (activity.prefs.rememberLastWatchedLiveStream) {
                activity.playlist.savedLiveStreamIndex = activity.channelList.selectedPosition
                activity.playlist.savedLiveCategoryIndex = activity.categoryList.getRelativeSelection()
                activity.db.playlistSource().replacePlaylist(activity.playlist)
            }
        }
    }

    override fun getStreamInfoBinding() = binding.streamInfo

    override fun getPlayerView() = binding.playerView

    override fun getListBinding() = binding.playbackMenuLayout


    /**
     * Only sets infoBarState; no views change in this call, and showControls routes here.
     */
    fun onInfoBarShown() {
        infoBarState = ViewMode.INFOBAR
    }

    override val infoBarBinding get() = getStreamInfoBinding()

    // The programme figures of ShortEPG under the property form this screen reads them by
    private val ShortEPG.duration get() = getDuration()
    /**
     * Read by updateEpgViews as the progress value for the first programme.
     */
    private val ShortEPG.elapsedPercent get() = getElapsedPercent()

    override fun showControls() = onInfoBarShown()

    fun showScreen(mode: ViewMode) = applyInfoBarState(mode)

    /** The remembered channel and category (when that setting is on) follow the selection. */
    suspend fun refreshLiveCategories() = persistLastWatched(this)

    /** Clears the track and resolution labels of the info bar before a new stream loads. */
    fun clearPlaybackInfo() {
        // The three labels are emptied rather than hidden, so their views keep their place in the
        // layout.
        getStreamInfoBinding().apply {
            videoTracksText.text = ""
            audioTracksText.text = ""
            subtitleTracksText.text = ""
        }
    }

    override fun resetPlayback() {
        // Only resets the state value; applyInfoBarState is not called, so no panel changes here.
        infoBarState = ViewMode.NONE
    }

    override fun onCategorySelected(category: Category) {
        // CategoryStreamLoader loads the category's streams on Dispatchers.IO, off the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO, block = CategoryStreamLoader(category, this))
    }

    override fun isControlsVisible() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // videoSurfaceView may be null, and then no touch listener is set.
        getPlayerView().videoSurfaceView?.setOnTouchListener(PlayerTouchListener(this, 0))
        binding.playerPreview.setOnClickListener(LiveStreamClickListener(this, 0))
        val streamInfo = getStreamInfoBinding()
        // The live info bar gets no seek progress or play/pause button; the EPG block is shown in
        // their place.
        streamInfo.progressInfo.gone()
        streamInfo.playPauseButton.gone()
        streamInfo.epgInfo.visible()
        binding.historyList.adapter = historyList
        binding.backArrow.setOnClickListener(LiveStreamClickListener(this, 1))
        binding.backArrow.isFocusable = false
        // The stream list is loaded on Dispatchers.IO once the views and listeners are wired up.
        lifecycleScope.launch(Dispatchers.IO, block = LiveStreamsLoader(this))
    }

    override fun isInfoBarVisible(): Boolean {
        return infoBarState in arrayOf(ViewMode.NONE, ViewMode.INFOBAR)
    }

    override fun applyInfoBarState(state: ViewMode, timeoutMillis: Int, play: Boolean) {
        // The base class runs first. The switch below then reads infoBarState rather than the
        // state argument, and emptyText is hidden on every call and shown again only for an empty
        // list.
        super.applyInfoBarState(state, timeoutMillis, play)

        binding.emptyText.gone()
        val subMenu = getListBinding().subMenu
        val menuContainer = getListBinding().menuContainer
        when (infoBarState) {
            ViewMode.NONE -> {
                hidePlayerPreview()
                menuContainer.gone()
                binding.rightPanel.gone()
                binding.bottomBar.gone()
                // Hiding everything while the player is not playing, unless play is requested,
                // falls back to the info bar with a timeout of -1. The return skips
                // cancelAutoHide.
                if (!play && !getExoPlayer().isPlaying) {
                    applyInfoBarState(ViewMode.INFOBAR, -1)
                    return
                }
                cancelAutoHide()
            }

            ViewMode.HISTORY -> {
                cancelAutoHide()
                menuContainer.gone()
                binding.bottomBar.visible()
                binding.rightPanel.gone()
                // Focus moves to the history entry at historyList.selectedPosition.
                binding.historyList.focusPosition(historyList.selectedPosition)
            }

            ViewMode.PREVIEW -> {
                // Preview shows the preview area with its loading indicator; this branch neither
                // cancels nor schedules auto-hide.
                binding.playerPreviewLayout.visible()
                binding.playerPreview.visible()
                binding.previewLoading.visible()
                binding.previewError.gone()
            }

            ViewMode.INFOBAR -> {
                hidePlayerPreview()
                menuContainer.gone()
                binding.rightPanel.gone()
                binding.bottomBar.gone()
                // INFOBAR is the only state that schedules auto-hide, using the caller's timeout.
                // The runnable is posted to the main looper, so it runs after this call returns.
                scheduleAutoHide(timeoutMillis)
                Handler(Looper.getMainLooper()).post(LiveStreamRunnable(this, 0))
            }

            ViewMode.CATEGORIES -> {
                cancelAutoHide()
                menuContainer.gone()
                binding.listRecycler.adapter = categoryList
                // The category level shows no back arrow image; LIVE sets the arrow drawable
                // again.
                binding.backArrow.setImageDrawable(null)
                binding.rightPanel.visible()
                binding.backArrow.visible()
                binding.listTitle.text = getString(R.string.live_categories)
                // An empty category list shows the empty text instead of moving focus.
                if (categoryList.categories.size == 0) {
                    binding.emptyText.visible()
                } else {
                    binding.listRecycler.focusPosition(categoryList.selectedPosition)
                }
            }

            ViewMode.LIVE -> {
                cancelAutoHide()
                menuContainer.gone()
                binding.backArrow.setImageDrawable(getDrawable(R.drawable.ic_baseline_arrow_back))
                binding.rightPanel.visible()
                binding.backArrow.visible()
                // The title is the favourites text only when a category is selected and is a
                // favourite; with no selection it is the plain live title.
                val selectedCategory = categoryList.getSelectedCategory()
                binding.listTitle.text = getString(
                    if (selectedCategory != null && selectedCategory.isFavorite())
                        R.string.favorite_live
                    else
                        R.string.live
                )
                binding.listRecycler.adapter = channelList
                if (channelList.streams.size == 0) {
                    binding.emptyText.visible()
                } else {
                    binding.listRecycler.focusPosition(channelList.selectedPosition)
                }
            }

            ViewMode.LOADING -> {
                cancelAutoHide()
                menuContainer.gone()
            }

            ViewMode.MENU -> {
                cancelAutoHide()
                subMenu.gone()
                menuContainer.visible()
            }

            ViewMode.SUB_MENU -> {
                cancelAutoHide()
                subMenu.visible()
            }
        }
    }

    /**
     * Starts a fresh EPG load for the current stream: it clears the old listings, shows the
     * loading text with zero progress, and hides the time and second-programme views until
     * updateEpgViews lays them out again.
     */
    fun loadEpg() {
        epgListings = null
        val streamInfo = getStreamInfoBinding()
        streamInfo.epg0Text.text = getString(R.string.loading_epg)
        streamInfo.epg0Progress.progress = 0
        streamInfo.startTimeText.invisible()
        streamInfo.middleTimeText.invisible()
        streamInfo.endTimeText.invisible()
        streamInfo.separatorFirst.invisible()
        streamInfo.separatorSecond.gone()
        streamInfo.epg1Text.gone()


        // Cancelling the previous request first means a quick channel change leaves only one EPG
        // request running. getEpg may return null, and then epgRequest stays null and nothing is
        // enqueued.
        epgRequest?.cancel()
        epgRequest = ApiClient.create(
            getPrefs(), getPlaylist().userAuth
        )
            .getEpg(getStream().id, "get_short_epg")
            ?.also {
                // LiveEpgCallback handles the response asynchronously.
                it.enqueue(LiveEpgCallback(this))
            }
    }

    /**
     * Switches to a stream by promoting the player already running in the preview view into the
     * main player view instead of building a new player.
     */
    fun startPlayback(stream: LiveStream) {

        // The main player is detached from this activity's listener, stopped and released before
        // the preview player takes its place.
        getPlayerView().player?.run {
            removeListener(this@LiveStreamActivity)
            stop()
            release()
        }

        // The preview player moves to the main view with this activity as its listener and full
        // volume. The preview view is left without a player until setUpPlayer below gives it a new
        // one.
        val oldPlayer = binding.playerPreview.player
        oldPlayer?.let {
            it.removeListener(playerListener)
            (it as ExoPlayer).addListener(this@LiveStreamActivity)
            it.volume = 1f
            if (binding.playerPreview != binding.playerView) {
                binding.playerView.player = it
                binding.playerPreview.player = null
            }
        }
        ViewHelpers.setUpPlayer(binding.playerPreview, this, playerListener, getPrefs(), true)

        // Both the stream played so far and the new one go to the history, capped by
        // maxLiveStreamsHistory.
        historyList.addToHistory((getStream() as LiveStream), stream, getPrefs().maxLiveStreamsHistory)
        bindStreamInfo(stream)
        // The promoted preview plays this stream, so later reloads use its uri.
        uri = Uri.parse(getPlaylist().userAuth?.let { stream.getStreamUri(it, getPrefs().defaultOutputFormat) })
        clearPlaybackInfo()
        loadEpg()
        applyInfoBarState(ViewMode.INFOBAR)
        // After the info bar is shown, InitialStreamLoader runs on Dispatchers.IO with the new
        // stream.
        lifecycleScope.launch(Dispatchers.IO, block = InitialStreamLoader(this, stream))
    }

    override fun handleBack() {
        // An active number entry takes Back first and only clears the prompt.
        if (numberEntryActive) {
            clearNumberPrompt()
            return
        }
        when (infoBarState) {
            // the back button settings without a list are compared by position
            ViewMode.NONE -> when (getPrefs().backButtonBehaviourNoList.ordinal) {
                // With no list showing, ordinal 1 opens categories, 2 and 3 close the screen, and
                // any other value opens the channel list.
                1 -> applyInfoBarState(ViewMode.CATEGORIES)
                2, 3 -> finish()
                else -> applyInfoBarState(ViewMode.LIVE)
            }

            ViewMode.HISTORY, ViewMode.LOADING, ViewMode.MENU -> {
                applyInfoBarState(ViewMode.NONE)
            }

            ViewMode.PREVIEW -> {
                applyInfoBarState(ViewMode.HISTORY)
            }

            // From the info bar the setting differs at 2, which hides the bar with play = true so
            // the not-playing fallback in applyInfoBarState is skipped; 3 closes the screen.
            ViewMode.INFOBAR -> when (getPrefs().backButtonBehaviourNoList.ordinal) {
                1 -> applyInfoBarState(ViewMode.CATEGORIES)
                2 -> applyInfoBarState(ViewMode.NONE, play = true)
                3 -> finish()
                else -> applyInfoBarState(ViewMode.LIVE)
            }

            // In categories only HIDE_LIST keeps the screen open; every other setting finishes the
            // activity.
            ViewMode.CATEGORIES -> when (getPrefs().backButtonBehaviourWithList) {
                ButtonBehaviour.HIDE_LIST -> {
                    applyInfoBarState(ViewMode.NONE)
                }

                else -> {
                    finish()
                }
            }

            // In the channel list UP_ONE_LEVEL goes back to categories; every other setting hides
            // the list.
            ViewMode.LIVE -> when (getPrefs().backButtonBehaviourWithList) {
                ButtonBehaviour.UP_ONE_LEVEL -> {
                    applyInfoBarState(ViewMode.CATEGORIES)
                }

                else -> {
                    applyInfoBarState(ViewMode.NONE)
                }
            }

            ViewMode.SUB_MENU -> {
                applyInfoBarState(ViewMode.MENU)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Number keys are handled first, and only while the state is NONE or INFOBAR.
        Timber.d("onKeyDown %d", keyCode)
        // number keys
        if (infoBarState in arrayOf(ViewMode.NONE, ViewMode.INFOBAR)) {
            // a leading zero does not start a channel number
            if (!numberEntryActive && keyCode in arrayOf(KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_0)) {
                // A zero before any other digit is swallowed, so a typed number never starts with
                // 0. Once entry is active, zeros are appended like other digits.
                return true
            } else if (keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9) {
                // The codes in each digit range are consecutive, so subtracting the code for 0
                // gives the digit: NUMPAD_7 gives 7.
                appendDigit(keyCode - KeyEvent.KEYCODE_NUMPAD_0)
                return true
            } else if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
                appendDigit(keyCode - KeyEvent.KEYCODE_0)
                return true
            } else if (numberEntryActive && keyCode in arrayOf(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER)) {
                // Enter or centre commits only while a number is being typed; otherwise it falls
                // through and opens the channel list below.
                commitNumberPrompt()
                return true
            }
        }
        // Reached by every key that is not a number-entry key, so any navigation cancels a
        // half-typed number.
        clearNumberPrompt()

        if (keyCode in arrayOf(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER)) {
            if (infoBarState == ViewMode.NONE || infoBarState == ViewMode.INFOBAR) {
                applyInfoBarState(ViewMode.LIVE)
                return true
            }
            // Enter in any other state returns false without passing the key to the base class.
            return false
        }
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> when (infoBarState) {
                ViewMode.NONE, ViewMode.INFOBAR -> {
                    // reverseUpDownButtons swaps which way Up moves through the channel list.
                    if (getPrefs().reverseUpDownButtons)
                        nextChannel()
                    else
                        previousChannel()
                    true
                }

                ViewMode.CATEGORIES -> {
                    val focusedChild = binding.listRecycler.focusedChild
                    // Row tags are compared with positions: Up on the row tagged 0 wraps focus to
                    // the last category, and any other row returns false so default focus handling
                    // moves up.
                    if (focusedChild != null && focusedChild.tag == 0) {
                        binding.listRecycler.focusPosition(categoryList.categories.size - 1)
                        true
                    } else {
                        false
                    }
                }

                ViewMode.LIVE -> {
                    val focusedChild = binding.listRecycler.focusedChild
                    if (focusedChild != null && focusedChild.tag == 0) {
                        // The same wrap to the last row, over the channels.
                        binding.listRecycler.focusPosition(channelList.streams.size - 1)
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> when (infoBarState) {
                ViewMode.NONE, ViewMode.INFOBAR -> {
                    if (getPrefs().reverseUpDownButtons)
                        previousChannel()
                    else
                        nextChannel()
                    true
                }

                ViewMode.CATEGORIES -> {
                    val focusedChild = binding.listRecycler.focusedChild
                    // Down on the row tagged with the last position wraps focus back to row 0.
                    if (focusedChild != null && focusedChild.tag == (categoryList.categories.size - 1)) {
                        binding.listRecycler.focusPosition(0)
                        true
                    } else {
                        false
                    }
                }

                ViewMode.LIVE -> {
                    val focusedChild = binding.listRecycler.focusedChild
                    if (focusedChild != null && focusedChild.tag == (channelList.streams.size - 1)) {
                        binding.listRecycler.focusPosition(0)
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> when (infoBarState) {
                ViewMode.NONE, ViewMode.INFOBAR -> {
                    applyInfoBarState(ViewMode.LIVE)
                    true
                }

                ViewMode.HISTORY, ViewMode.PREVIEW -> {
                    applyInfoBarState(ViewMode.NONE)
                    true
                }

                ViewMode.CATEGORIES -> {
                    // Left within categories moves focus to the first row rather than leaving the
                    // list.
                    binding.listRecycler.focusPosition(0)
                    true
                }

                ViewMode.LIVE -> {
                    applyInfoBarState(ViewMode.CATEGORIES)
                    true
                }

                else -> false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> when (infoBarState) {
                ViewMode.NONE, ViewMode.INFOBAR -> {
                    applyInfoBarState(ViewMode.HISTORY)
                    true
                }

                ViewMode.CATEGORIES, ViewMode.LIVE, ViewMode.LOADING -> {
                    val focusedChild = binding.listRecycler.focusedChild
                    // Right clicks the focused row and returns its performClick result, or false
                    // when nothing has focus.
                    focusedChild != null && focusedChild.performClick()
                }

                else -> false
            }

            // The settings / menu key opens the playback menu (tracks, resize mode) at its first row,
            // as on the player screen
            KeyEvent.KEYCODE_SETTINGS, KeyEvent.KEYCODE_MENU -> {
                applyInfoBarState(ViewMode.MENU)
                getListBinding().menu.focusPosition(0)
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Moves the selection one channel forward and wraps from the last to INITIAL_INDEX: with 5
     * streams at position 4 the new position is 0. Both rows are redrawn, then the newly selected
     * stream goes through selectStream. An empty list changes and selects nothing.
     */
    fun nextChannel() {
        channelList.run {
            if (streams.isNotEmpty()) {
                val newPos =
                    if (selectedPosition == streams.size - 1) INITIAL_INDEX else selectedPosition + 1
                val old = selectedPosition
                selectedPosition = newPos
                notifyItemChanged(old)
                notifyItemChanged(newPos)
            }
        }
        channelList.run {
            if (streams.isEmpty()) null else streams[selectedPosition]
        }?.let { selectStream(it) }
    }

    /**
     * Mirrors nextChannel: with 5 streams position 0 wraps to 4, and any other position drops by
     * one.
     */
    fun previousChannel() {
        channelList.run {
            if (streams.isNotEmpty()) {
                val newPos = if (selectedPosition == INITIAL_INDEX)
                    streams.size - 1
                else
                    selectedPosition - 1
                val old = selectedPosition
                selectedPosition = newPos
                notifyItemChanged(old)
                notifyItemChanged(newPos)
            }
        }
        channelList.run {
            if (streams.isEmpty()) null else streams[selectedPosition]
        }?.let { selectStream(it) }
    }

    /**
     * Plays the current uri on the ExoPlayer; autoStart is not read here.
     */
    override fun preparePlayback(autoStart: Boolean) {
        tracksLoaded = false
        clearPlaybackInfo()
        val player = getExoPlayer()
        ViewHelpers.playUri(player, this, getStream(), uri, true)
        // start the shared elapsed-time ticker once
        if (!PlaybackTimer.running) {
            PlaybackTimer.running = true
            PlaybackTimer.handler.sendEmptyMessage(1)
            PlaybackTimer.startTime = SystemClock.elapsedRealtime()
        }
        // indexText shows the channel number counted from one: position 0 shows 1.
        getStreamInfoBinding().indexText.text = "${channelList.selectedPosition + 1}"
    }

    override fun onPlayerError(error: PlaybackException) {
        // While the activity is finishing or destroyed, errors go straight to the base handler
        // with no retry.
        if (isFinishing || isDestroyed) {
            super.onPlayerError(error)
            return
        }

        val cause = error.cause
        val errorCode = error.errorCode
        // Parser failures and error codes 2003 to 2005 are retried once more with a forced TS URI
        // (the first of the retries counted in retryCount). Other errors, and these once retried, go
        // to the base handler.
        if (
            (cause is ParserException || errorCode in 2003 until 2006) && retryCount == 0
        ) {
            // retryCount is raised before the reload, so a second matching failure goes to the
            // base handler. selectStream resets it to 0 for each chosen stream.
            retryCount += 1
            // The uri is replaced with the stream's forceTsUri before preparePlayback plays it
            // again.
            uri = Uri.parse(getPlaylist().userAuth?.let { (getStream() as LiveStream).forceTsUri(it) })
            preparePlayback(true)
        } else {
            super.onPlayerError(error)
        }
    }

    /**
     * Lays out the info bar EPG from epgListings. One programme fills the row with start and end
     * times, two split epgWidth by duration and show three times, and an empty list shows the
     * no-EPG text. Returns with no change while epgListings is null.
     */
    fun updateEpgViews() {
        getStreamInfoBinding().run {
            val epgList = epgListings ?: return
            if (epgList.isNotEmpty()) {
                if (epgList.size == 1) {
                    epg0Text.text =
                        epgList[0].getTitleDecoded(this@LiveStreamActivity)
                    epg1Text.gone()
                    separatorFirst.visible()
                    separatorSecond.gone()
                    startTimeText.visible()
                    middleTimeText.gone()
                    endTimeText.visible()
                    val timezone = getPlaylist().userAuth?.serverInfo?.timezone
                    startTimeText.text = TimeFormats.clockTime(epgList[0].start, timezone)
                    endTimeText.text = TimeFormats.clockTime(epgList[0].end, timezone)
                    val constraintLayout =
                        epg0Text.layoutParams as ConstraintLayout.LayoutParams
                    // Width 0 together with the connection below lets the single title stretch to
                    // side 7 of epgInfo.
                    constraintLayout.width = 0
                    epg0Text.layoutParams = constraintLayout
                    val constrainSet = ConstraintSet()
                    constrainSet.clone(epgInfo)
                    constrainSet.connect(epg0Text.id, 7, epgInfo.id, 7)
                    constrainSet.applyTo(epgInfo)
                    epgInfo.setConstraintSet(null)
                    epgInfo.requestLayout()
                    // The progress bar shows how far the single programme has run.
                    epg0Progress.progress = epgList[0].elapsedPercent
                } else {
                    epg0Text.text =
                        epgList[0].getTitleDecoded(this@LiveStreamActivity)
                    epg1Text.text = epgList[1].getTitleDecoded(this@LiveStreamActivity)
                    epg1Text.visible()
                    separatorFirst.visible()
                    separatorSecond.visible()
                    startTimeText.visible()
                    middleTimeText.visible()
                    endTimeText.visible()
                    val timezone = getPlaylist().userAuth?.serverInfo?.timezone
                    startTimeText.text = TimeFormats.clockTime(epgList[0].start, timezone)
                    middleTimeText.text = TimeFormats.clockTime(epgList[0].end, timezone)
                    endTimeText.text = TimeFormats.clockTime(epgList[1].end, timezone)
                    val duration = epgList[0].duration
                    val total = epgList[1].duration + duration
                    // The first programme's share of the EPG width is proportional to its
                    // duration. For example, with epgWidth 1000 and durations 30 and 90, first is
                    // 30*1000/120 = 250 and second is 750. A total of zero gives each half.
                    var first: Long = if (total == 0L) epgWidth / 2L else epgList[0].duration * epgWidth / total
                    // use at least 10% and no more than 90% of the width
                    if (first.toFloat() / epgWidth < 0.1f)
                        // With epgWidth 1000 and durations 5 and 95, first starts at 50, is raised
                        // to 100, and second becomes 900.
                        first = (epgWidth * 0.1).toLong()
                    if (first.toFloat() / epgWidth > 0.9f)
                        first = (epgWidth * 0.9).toLong()
                    // second takes the rest, so the two title widths always add up to epgWidth.
                    val second: Long = epgWidth - first
                    run {
                        val constraintLayout =
                            epg0Text.layoutParams as ConstraintLayout.LayoutParams
                        constraintLayout.width = first.toInt()
                        epg0Text.layoutParams = constraintLayout
                    }
                    run {
                        val constraintLayout =
                            epg1Text.layoutParams as ConstraintLayout.LayoutParams
                        constraintLayout.width = second.toInt()
                        epg1Text.layoutParams = constraintLayout
                    }
                    val constrainSet = ConstraintSet()
                    constrainSet.clone(epgInfo)
                    // Clears the side-7 constraint that the single-programme layout connects, so
                    // epg0Text keeps the fixed width set above.
                    constrainSet.clear(epg0Text.id, 7)
                    constrainSet.applyTo(epgInfo)
                    epgInfo.setConstraintSet(null)
                    epgInfo.requestLayout()
                    epg0Progress.progress = epgList[0].elapsedPercent
                }
            } else {
                // The time and second-title views keep the hidden state that loadEpg gave them.
                epg0Text.text = getString(R.string.no_epg)
                epg0Progress.progress = 0
            }
        }
    }

    fun selectStream(stream: LiveStream) {
        // Called by nextChannel, previousChannel and commitNumberPrompt. retryCount is reset
        // first, so each pick gets its own forced-TS retry.
        retryCount = 0
        // Choosing the stream already playing only shows the info bar. Its timeout is -1 while the
        // player's playback state is 2, and otherwise the infobarAutoHideTimeout setting.
        if (currentStream != null && getStream() == stream) {
            val player = getPlayerView().player
            applyInfoBarState(
                ViewMode.INFOBAR,
                if (player != null && player.playbackState == 2) -1 else getPrefs().infobarAutoHideTimeout
            )
            return
        }
        // A locked stream opens the parental lock dialog with PinDialogRunnable(this, 1, stream)
        // and is not started here.
        if (stream.isLocked()) {
            DialogUtils.showParentalLockDialog(this, PinDialogRunnable(this, 1, stream))
            return
        }
        startStream(stream)
    }

    fun hidePlayerPreview() {
        // Stops the preview player without releasing it, so startPlayback can still find it in the
        // preview view; previewPosition is reset to -1.
        historyList.previewPosition = -1
        binding.playerPreview.player?.stop()
        binding.playerPreviewLayout.invisible()
        binding.playerPreview.gone()
        binding.previewLoading.gone()
        binding.previewError.gone()
    }

    override fun onPause() {
        // The preview player is released and removed on pause; onStart or onResume sets up a new
        // one.
        super.onPause()
        binding.playerPreview.player?.stop()
        binding.playerPreview.player?.release()
        binding.playerPreview.player = null
    }

    override fun onResume() {
        super.onResume()
        // Above API M, onStart has already set up the preview player, so a non-null one is kept.
        // At M and below, or with no player, one is set up here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && binding.playerPreview.player != null) {
            return
        }
        ViewHelpers.setUpPlayer(binding.playerPreview, this, playerListener, getPrefs(), true)
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ViewHelpers.setUpPlayer(binding.playerPreview, this, playerListener, getPrefs(), true)
        }
    }

    /**
     * Keeps the prompt as a four-character window. After clearNumberPrompt it reads ----, typing 1
     * gives ---1, then 2 gives --12, and a fifth digit after 1234 drops the 1 to give 2345. Each
     * digit restarts the 5000 ms delay before LiveStreamRunnable(this, 1) runs.
     */
    fun appendDigit(keyCode: Int) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(LiveStreamRunnable(this, 1), 5000)
        numberEntryActive = true
        binding.numberPrompt.visible()
        binding.numberPrompt.text =
            "${binding.numberPrompt.text}$keyCode".substring(
                1
            )
    }

    fun clearNumberPrompt() {
        handler.removeCallbacksAndMessages(null)
        numberEntryActive = false
        // The four dashes are the blank state that appendDigit shifts digits into.
        binding.numberPrompt.text = "----"
        binding.numberPrompt.gone()
    }

    fun commitNumberPrompt() {
        // Dashes are stripped before parsing, so --12 becomes 12, and an all-dash prompt gives
        // null.
        val channel =
            binding.numberPrompt.text.toString().replace("-", "").toIntOrNull()
        val channelStream = channelList.run {
            // Numbers run from 1 to the list size: 12 selects position 11. Anything outside that
            // range gives null and the toast below.
            if (channel == null || channel < 1 || channel > streams.size)
                null
            else {
                selectedPosition = channel - 1
                streams[selectedPosition]
            }
        }
        clearNumberPrompt()
        if (channelStream == null) {
            Toast.makeText(
                this,
                R.string.no_such_channel,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        selectStream(channelStream)
    }

    fun startStream(stream: LiveStream) {
        // Picks the view to show, saves the selection, records history, then plays the stream
        // through preparePlayback.
        if (firstLaunch) {
            firstLaunch = false
            // On the first stream the start-list setting is matched by position: 0 shows the info
            // bar, 2 the categories, and any other value the channel list.
            val ordinal = getPrefs().listShownAtLiveStreamsStart.ordinal
            applyInfoBarState(
                when (ordinal) {
                    0 -> ViewMode.INFOBAR
                    2 -> ViewMode.CATEGORIES
                    else -> ViewMode.LIVE
                }
            )
        } else {
            // Later streams change the view only when autoHideList is on.
            if (getPrefs().autoHideList)
                applyInfoBarState(ViewMode.INFOBAR)
        }
        // Saving runs on Dispatchers.IO and is not awaited, so playback below starts without
        // waiting for it.
        lifecycleScope.launch(Dispatchers.IO) { persistLastWatched(this@LiveStreamActivity) }
        if (currentStream != null) {
            // History is touched only when currentStream is set; then the preview container is
            // hidden, and both the stream played so far and the new one are passed.
            binding.previewContainer.gone()
            historyList.addToHistory((getStream() as LiveStream), stream, getPrefs().maxLiveStreamsHistory)
        }
        bindStreamInfo(stream)
        loadEpg()
        // uri is set last because preparePlayback plays whatever uri holds.
        uri = Uri.parse(getPlaylist().userAuth?.let { stream.getStreamUri(it, getPrefs().defaultOutputFormat) })

        preparePlayback(true)
    }
}
