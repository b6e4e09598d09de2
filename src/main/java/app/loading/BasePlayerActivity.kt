/*
 * Runs a full-screen player screen. onCreate hides the system bars and wires the info bar and the
 * track menu, onStart and onResume attach a player to the view through setUpPlayer, onPause stops
 * playback, and onDestroy releases the player and shuts down NetworkMonitor. Player.Listener
 * callbacks feed the info bar: the first non-empty track list is sorted into trackMap, the video
 * size becomes a resolution label, and state changes update the status text and the auto-hide
 * timer. A failed playback is reloaded until the preference limit is reached, and then a dialog
 * offers retry or exit. Subclasses supply the bindings, playback preparation and visibility
 * checks.
 */
package app.loading

import android.annotation.SuppressLint
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowInsetsController
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import app.binding.PlaybackControlsBinding
import app.binding.PlaybackMenuBinding
import app.playlist.DialogUtils as DialogHelper
import views.makeGone
import views.makeInvisible
import views.makeVisible
import app.network.NetworkListener
import app.network.NetworkMonitor
import app.ui.adapters.AspectRatio
import app.ui.adapters.OptionSelectionListener
import app.ui.adapters.OverlayMenuAdapter
import app.ui.adapters.PlaybackEventListener
import app.ui.adapters.PlaybackMenuAdapter
import app.ui.adapters.TrackListener
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.TimeFormats
import com.google.android.gms.internal.measurement.j4
import com.obletix.R
import com.obletix.data.db.AppDB
import com.obletix.data.models.Playlist
import com.obletix.data.models.UserPrefs
import com.obletix.data.models.TracksInfo
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.vod.VodStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * An abstract activity built-on top of BasePlaylistActivity provides common
 * capabilities that are used by child classes.
 */
abstract class BasePlayerActivity<B : ViewBinding>(
    inflater: (LayoutInflater) -> B,
    val compactMode: Boolean
) : BasePlaylistActivity<B>(inflater), PlaybackEventListener, NetworkListener,
    OptionSelectionListener, TrackListener, Player.Listener {

    /**
     * onResume reloads only once this is initialized. onPlayerError reads it for the error report,
     * so it must be set before playback can fail.
     */
    lateinit var uri: Uri
    /**
     * Written only through updateStream here. currentStream guards reads made before the first
     * assignment.
     */
    lateinit var stream: Stream

    /**
     * Counts consecutive playback errors, because STATE_READY resets it to 0. With a limit of 3,
     * errors 1 to 3 reload and the 4th shows the retry dialog.
     */
    var retryCount: Int = 0
    /**
     * Latches on the first non-empty track list so onTracksChanged sorts tracks only once. This
     * class never clears it.
     */
    var tracksLoaded = false
    /**
     * Reads and writes go straight through to viewMode, so both names always hold the same value.
     */
    var infoBarState: ViewMode get() = viewMode; set(value) { viewMode = value }
    // The state under the name PlayerActivity reads it by
    @JvmField var viewMode: ViewMode = ViewMode.NONE
    /**
     * Filled by sortTracksByTypeAndGetDefaultTracks when tracks first arrive.
     */
    val trackMap: HashMap<Int, TracksInfo> = HashMap()
    /**
     * Carries only the auto-hide task. cancelAutoHide and hideControls clear every callback on it,
     * so anything else posted here would be dropped too.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Both adapters are created on first access. onCreate touches trackAdapter by attaching it to
     * the menu.
     */
    val trackAdapter: PlaybackMenuAdapter by lazy { PlaybackMenuAdapter(this) }
    val overlayAdapter: OverlayMenuAdapter by lazy { OverlayMenuAdapter(this) }

    /**
     * infoBarBinding and the list binding are read during this class's onCreate, so subclasses
     * must have them ready by then.
     */
    abstract val infoBarBinding: PlaybackControlsBinding
    abstract fun getPlayerView(): PlayerView
    abstract fun getListBinding(): PlaybackMenuBinding
    abstract fun preparePlayback(autoStart: Boolean)
    abstract fun isInfoBarVisible(): Boolean
    abstract fun isControlsVisible(): Boolean
    abstract fun showControls()
    abstract fun resetPlayback()

    // The player view and menu under their property names
    val playerView: PlayerView
        /**
         * The JvmName keeps this getter from clashing on the JVM with the abstract getPlayerView
         * function.
         */
        @JvmName("playerViewValue") get() = getPlayerView()
    val listBinding: PlaybackMenuBinding
        @JvmName("listBindingValue") get() = getListBinding()

    // The accessors under the call form the player screens use (property getters keep their own
    // JVM names, so Java callers are unaffected)
    @JvmName("prefsValue") fun getPrefs(): UserPrefs = prefs
    @JvmName("playlistValue") fun getPlaylist(): Playlist = playlist
    @JvmName("dbValue") fun getDb(): AppDB = db
    @JvmName("streamValue") fun getStream(): Stream = stream
    /**
     * Both return the same cast player and share attachedPlayer's failure when no player is
     * attached.
     */
    fun getExoPlayer(): ExoPlayer = attachedPlayer
    fun getPlayer(): ExoPlayer = attachedPlayer
    open fun getStreamInfoBinding(): PlaybackControlsBinding = infoBarBinding
    fun getPlayerBinding(): PlaybackControlsBinding = infoBarBinding

    /** The playlist of the intent, under the names the loaders call it by. */
    suspend fun loadChannels() = loadPlaylist()
    /**
     * Both names run the same loadPlaylist.
     */
    suspend fun preparePlayer() = loadPlaylist()

    /** The stream shown, or null before the first one is chosen. */
    val currentStream: Stream?
        get() = if (this::stream.isInitialized) stream else null

    /** A reload plays the loaded uri again from the start. */
    fun setNeedsReload(value: Boolean) = preparePlayback(value)

    /** BACK on the player screens; the screens decide by what is shown. */
    open fun handleBack() = finish()

    /**
     * Final, so subclasses change BACK behaviour by overriding handleBack.
     */
    final override fun handleBackPressed() = handleBack()

    // The current track of a TracksInfo under the property form read below
    private val TracksInfo.currentTrackLanguage get() = getCurrentTrackLanguage()
    /**
     * These wrap the getter calls so the code below can read them as properties.
     */
    private val TracksInfo.currentTrackGroup get() = getCurrentTrackGroup()

    /**
     * updateStream runs first so the labels are bound from the new stream and its resize mode is
     * already applied.
     */
    fun bindStreamInfo(stream: Stream) {
        updateStream(stream)
        bindStreamInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call precedes
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = window.insetsController

            if(windowInsetsController != null) {
                window.setDecorFitsSystemWindows(false)

                windowInsetsController.hide(WindowInsets.Type.statusBars())
                windowInsetsController.hide(WindowInsets.Type.systemBars())
                windowInsetsController.hide(WindowInsets.Type.navigationBars())

                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // On older versions, the fullscreen flag and the immersive-sticky UI flags give the
            // same effect.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }

        // On API 28 and later, content may lay out under a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        infoBarBinding.apply {
            val playbackControls = infoBar
            val playbackInfo = clickArea

            playbackControls.alpha = prefs.infobarOpacityPercent

            // On tablets the tap area is made invisible, keeping its layout space. Elsewhere a tap
            // shows the controls, and the area is not focusable so key navigation skips it.
            if (isTablet) playbackInfo.makeInvisible() else {
                playbackInfo.setOnClickListener { showControls() }
                playbackInfo.isFocusable = false
            }

            listBinding.menu.apply {
                setHasFixedSize(true)
                adapter = trackAdapter
            }

            // Posted so focus is requested after the first layout pass.
            binding.root.post { playPauseButton.requestFocus() }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        // The player is released after the superclass teardown. NetworkMonitor is then stopped and
        // its state reset.
        attachedPlayer.release()

        NetworkMonitor.apply {
            isInitialized = false
            innerHandler.removeMessages(1)
            kill()
            currentConfirmedBroadcast = -1L
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener stops network callbacks from reaching a paused screen. The player
        // is stopped but not released, so onResume can reload into it.
        NetworkMonitor.activeListener = null

        attachedPlayer.playWhenReady = false
        attachedPlayer.stop()
    }

    override fun onResume() {
        super.onResume()
        NetworkMonitor.activeListener = this

        // When no player is attached, one is set up. Otherwise, if a uri was loaded before, it is
        // prepared again from the start.
        if (playerView.player == null) {
            com.bumptech.glide.ViewHelpers.setUpPlayer(playerView, this, this, prefs, compactMode)
        } else if(this::uri.isInitialized) {
            setNeedsReload(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Debug log
        Timber.d("onStart")

        // On versions above M, the player is also set up when the activity starts.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            com.bumptech.glide.ViewHelpers.setUpPlayer(playerView, this, this, prefs, compactMode)
        }
    }

    fun bindStreamInfo() {
        infoBarBinding.apply {
            // Glide throws when given a destroyed activity, so binding is skipped while finishing
            // or destroyed.
            if (!isDestroyed && !isFinishing) {
                Glide.with(this@BasePlayerActivity)
                    .load(stream.icon)
                    .dontAnimate()
                    .into(streamIcon)

                // The video label stays hidden until onVideoSizeChanged reports a real size. The
                // audio and subtitle labels keep their space while hidden.
                videoTrackInfo.apply {
                    text = ""
                    makeGone()
                }

                audioTrackInfo.makeInvisible()
                subtitleTrackInfo.makeInvisible()

                streamName.text = stream.displayName

                favoriteIcon.visibility =
                    if (stream.isFavorite) View.VISIBLE
                    else View.GONE

                lockIcon.visibility =
                    if (stream.isLocked) View.VISIBLE
                    else View.GONE

                // The adult badge shows only for a VodStream whose isAdult is true.
                adultBadge.visibility =
                    if (stream !is VodStream || !(stream as VodStream).isAdult) View.GONE
                    else View.VISIBLE
            }
        }
    }

    fun updateStream(stream: Stream) {
        this.stream = stream

        // VOD and series streams use their default modes. A live stream uses its own stored mode
        // only when that mode is non-null and remembering is enabled, and otherwise the live
        // default. For example, a live stream saved with a zoom mode while remembering is on
        // reopens zoomed.
        playerView.resizeMode =
            if (stream.isVod) prefs.defaultVodVideoSizeMode
            else if (stream.isSeries) prefs.defaultSeriesVideoSizeMode
            else if (stream.isLive && ((stream as LiveStream).videoSizeMode == null ||
                !prefs.rememberLiveStreamVideoSizeMode))
                prefs.defaultLiveVideoSizeMode
            else (stream as LiveStream).videoSizeMode!!
    }

    final override fun onTracksChanged(tracks: Tracks) {
        // Only the first non-empty track list is processed. Later track changes during the same
        // playback are ignored.
        if (!tracks.groups.isEmpty() && !tracksLoaded) {
            tracksLoaded = true

            TracksInfo.sortTracksByTypeAndGetDefaultTracks(
                tracks, trackMap, prefs
            , TrackSelectionCallback(this))
        }
    }

    final override fun onVideoSizeChanged(videoSize: VideoSize) {
        val height = videoSize.height
        val width = videoSize.width

        // Zero dimensions are skipped. Quality is decided by width alone: 1920x1080 gives
        // "1920x1080 FHD ", 1280x720 gives HD, and 1024x576 gives SD.
        if (width != 0 && height != 0) {
            val resolution = "${width}x$height"

            val quality = when {
                width >= 3840 -> "4K"
                width >= 1920 -> "FHD"
                width >= 1280 -> "HD"
                else -> "SD"
            }

            infoBarBinding.videoTrackInfo.apply {
                makeVisible()
                text = "$resolution $quality "
            }
        }
    }

    final override fun onPlaybackStateChanged(playbackState: Int) {
        val controls = infoBarBinding
        val status = controls.playbackStatus
        val playPause = controls.playPauseButton

        when (playbackState) {
            // While buffering, play/pause is disabled. If the info bar is showing, it is kept up
            // with no hide timer.
            Player.STATE_BUFFERING -> {
                status.text = getString(R.string.buffering)
                status.setTextColor(getColor(R.color.loading))
                playPause.isEnabled = false

                if (isInfoBarVisible()) {
                    showControls()
                    cancelAutoHide()
                }
            }
            Player.STATE_READY -> {
                // Resetting here makes the retry limit count only consecutive failures.
                retryCount = 0
                playPause.isEnabled = true

                if (attachedPlayer.playWhenReady) {
                    status.text = getString(R.string.playing)
                    status.setTextColor(getColor(R.color.playing))
                } else {
                    status.text = getString(R.string.paused)
                    status.setTextColor(getColor(R.color.paused))
                }

                // Live streams have no fixed duration, so the duration label and time bar are set
                // only for other streams.
                if (!stream.isLive) {
                    controls.durationText.text = TimeFormats.formatDuration(attachedPlayer.duration)
                    controls.timeBar.setDuration(attachedPlayer.duration)
                }

                // The hide timer restarts once playback is ready, but only if the controls are
                // already showing.
                if (isInfoBarVisible() && isControlsVisible()) {
                    showControls()
                    scheduleAutoHide(prefs.infobarAutoHideTimeout)
                }
            }
            // At the end of playback, the button shows the play icon.
            Player.STATE_ENDED -> {
                playPause.makeVisible()
                infoBarBinding.playPauseButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_play_arrow_24))
            }
        }
    }


    final override fun onConnectionRestored() {
        // The reload is posted to the UI thread because it touches the player and views.
        runOnUiThread { setNeedsReload(true) }
    }

    final override fun onSpeedChanged(speed: Double) {
        runOnUiThread { overlayAdapter.networkSpeed = speed }
    }

    final override fun onOptionSelected(kind: AspectRatio) {
        playerView.resizeMode = kind.resizeMode

        // The chosen mode is stored on the live stream object first, so a later updateStream reads
        // it. The database write runs on the IO dispatcher.
        if (stream is LiveStream && prefs.rememberLiveStreamVideoSizeMode) {
            with(stream as LiveStream) {
                videoSizeMode = kind.resizeMode

                lifecycleScope.launch(Dispatchers.IO) {
                    db.streamDao().updateStream(this@with)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    final override fun onNetworkAvailable(network: Network) {
        runOnUiThread {
            // The track menu is refreshed only when the network changes. The overlay is refreshed
            // on every call.
            if (trackAdapter.network != network) {
                trackAdapter.network = network
                trackAdapter.notifyDataSetChanged()
            }

            overlayAdapter.network = network
            overlayAdapter.notifyDataSetChanged()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // HTTP status, timeout, unknown-host and connection-refused causes are not reported. Any
        // other cause is reported with the stream type and the uri.
        if (error.cause !is HttpDataSource.InvalidResponseCodeException &&
            error.cause !is SocketTimeoutException && error.cause !is UnknownHostException &&
            error.cause !is ConnectException) {
            j4.reportNonFatal(
                error,
                "onPlayerError",
                mapOf(
                    "type" to stream.type,
                    "url" to uri.toString()
                )
            )
        }

        // Retries are skipped once the activity is finishing or destroyed.
        if(!isFinishing && !isDestroyed) {
            retryCount += 1

            if (retryCount <= prefs.vodSeriesMaxPlaybackRetriesWhenError) {
                // Debug log
                Timber.d("retry %d", retryCount)
                setNeedsReload(true)
            } else {
                // When retries are exhausted, the controls are pinned visible and the status shows
                // the error.
                if (isInfoBarVisible()) {
                    cancelAutoHide()
                    showControls()
                }

                infoBarBinding.playbackStatus.apply {
                    text = getString(R.string.playback_error)
                    setTextColor(getColor(R.color.error))
                }

                // Retry reloads the stream, while Cancel and the final callback both close the
                // screen.
                DialogHelper.showDialog(
                    this,
                    R.string.retry_playing_title,
                    R.string.retry_playing_message,
                    R.string.retry to { setNeedsReload(true) },
                    R.string.cancel to { finish() },
                    null, { finish() }
                )
            }
        }
    }

    /**
     * The base version only records the new state. Subclasses override it to show or hide their
     * views.
     */
    open fun applyInfoBarState(
        newState: ViewMode,
        timeoutOverride: Int = prefs.infobarAutoHideTimeout,
        autoFocusList: Boolean = false
    ) {
        // Debug log
        Timber.d("infoBarState %s", newState)
        infoBarState = newState
    }

    fun applyTrackSelection(details: TracksInfo, shouldTriggerFullInfoBar: Boolean) {
        // The label is chosen by track type. Other types set no label but still have their
        // selection applied below.
        when (details.type) {
            C.TRACK_TYPE_AUDIO -> infoBarBinding.audioTrackInfo
            C.TRACK_TYPE_VIDEO -> infoBarBinding.videoTrackInfo
            C.TRACK_TYPE_TEXT -> infoBarBinding.subtitleTrackInfo
            else -> null
        }?.text = details.currentTrackLanguage

        val player = attachedPlayer
        // The builder starts from the current parameters, so settings for other track types are
        // kept.
        val params = attachedPlayer.trackSelectionParameters.buildUpon()

        // A null current group disables the whole track type, for example turning subtitles off.
        // Otherwise the type is re-enabled and the chosen track is forced by an override.
        if (details.currentTrackGroup == null) {
            params.setTrackTypeDisabled(details.type, true)
        } else {
            params.setTrackTypeDisabled(details.type, false)
            params.setOverrideForType(details.getCurrentTrackOverride())
        }

        player.trackSelectionParameters = params.build()

        if (shouldTriggerFullInfoBar) {
            applyInfoBarState(ViewMode.INFOBAR)
        }
    }

    fun scheduleAutoHide(timeoutSeconds: Int) {
        // A value of -1 keeps the bar up with no timer, and 0 hides it at once. Any other value is
        // in seconds, so 5 schedules a hide after 5000 ms. The earlier timer is cancelled first,
        // so only one hide is ever pending.
        when (timeoutSeconds) {
            -1 -> cancelAutoHide()
            0 -> hideControls()
            else -> {
                cancelAutoHide()
                mainHandler.postDelayed({ hideControls() }, timeoutSeconds * 1000L)
            }
        }
    }

    /**
     * Besides dropping the pending hide, this makes the info bar visible.
     */
    fun cancelAutoHide() {
        infoBarBinding.infoBar.makeVisible()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun hideControls() {
        infoBarBinding.infoBar.makeGone()
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * applyInfoBarState with its defaults, as Java callers write it: mask bit 2 takes the
         * default timeout, bit 4 the default autoFocusList (Kotlin's own default mask).
         */
        @JvmStatic
        fun applyInfoBarStateDefaults(activity: BasePlayerActivity<*>, mode: ViewMode, timeout: Int, autoFocusList: Boolean, mask: Int) {
            // For example, mask 6 uses both defaults: the preference timeout and false.
            activity.applyInfoBarState(
                mode,
                if (mask and 2 != 0) activity.prefs.infobarAutoHideTimeout else timeout,
                if (mask and 4 != 0) false else autoFocusList
            )
        }
    }

    /**
     * The view's player is cast on every read. This throws if no player is attached or if the
     * attached player is not an ExoPlayer.
     */
    val attachedPlayer: ExoPlayer
        get() = playerView.player as ExoPlayer
}
