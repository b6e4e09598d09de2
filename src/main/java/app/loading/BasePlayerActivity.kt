package app.loading

import android.annotation.SuppressLint
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding.PlaybackControlsBinding
import app.binding.PlaybackMenuBinding
import app.dialogs.DialogHelper
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.network.NetworkListener
import app.network.NetworkMonitor
import app.ui.adapters.OptionKind
import app.ui.adapters.OptionSelectionListener
import app.ui.adapters.OverlayMenuAdapter
import app.ui.adapters.PlaybackEventListener
import app.ui.adapters.PlaybackMenuAdapter
import app.ui.adapters.TrackListener
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.j4
import com.obletix.R
import com.obletix.data.models.TracksInfo
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.vod.VodStream
import i.i0_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q0.n1_2
import t1.e0_2
import t1.f0_2
import t1.g0_2
import t1.h0_2
import t1.u0_2
import t1.y0_2

/**
 * An abstract activity built-on top of BasePlaylistActivity provides common
 * capabilities that are used by child classes.
 */
abstract class BasePlayerActivity(
    viewCreator: ViewCreator,
    val compactMode: Boolean
) : BasePlaylistActivity(viewCreator), PlaybackEventListener, NetworkListener,
    OptionSelectionListener, TrackListener, g0_2 {

    lateinit var uri: Uri
    lateinit var stream: Stream

    var retryCount: Int = 0
    var tracksLoaded = false
    var infoBarState: ViewMode = ViewMode.NONE
    val trackMap: HashMap<Int, TracksInfo> = HashMap()
    val mainHandler = Handler(Looper.getMainLooper())
    val trackAdapter: PlaybackMenuAdapter by lazy { PlaybackMenuAdapter(this) }
    val overlayAdapter: OverlayMenuAdapter by lazy { OverlayMenuAdapter(this) }

    abstract val binding2: PlaybackControlsBinding
    abstract val playerView: PlayerView
    abstract val listBinding: PlaybackMenuBinding
    abstract fun setNeedsReload(value: Boolean)
    abstract fun isInfoBarVisible(): Boolean
    abstract fun isControlsVisible(): Boolean
    abstract fun showControls()
    abstract fun resetPlayback()

    override fun onCreate(savedInstanceState: Bundle?) {
        (T() as i0_2).F.v(1)
        super.onCreate(savedInstanceState)

        // API 30 and above hide system bars through the insets controller; older levels use
        // fullscreen window flags and the deprecated system UI visibility flags.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= 30) {
            val windowInsetsController = window.insetsController

            if(windowInsetsController != null) {
                n1_2.m(window)

                windowInsetsController.hide(WindowInsets.Type.statusBars())
                windowInsetsController.hide(WindowInsets.Type.systemBars())
                windowInsetsController.hide(WindowInsets.Type.navigationBars())

                n1_2.C(windowInsetsController)
            }
        } else {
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

        // From API 28, content may be laid out past the screen limits, covering display cutout
        // areas.
        if (Build.VERSION.SDK_INT >= 28) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            o6.a_2.k(window.attributes)
        }

        binding2.apply {
            val playbackControls = infoBar
            val playbackInfo = clickArea

            playbackControls.alpha = prefs.infobarOpacityPercent

            // On tablets the click area is hidden, so tapping the video does not bring up the
            // controls.
            if (isTablet) playbackInfo.makeInvisible() else {
                playbackInfo.setOnClickListener { showControls() }
                playbackInfo.isFocusable = false
            }

            listBinding.recyclerView.apply {
                setHasFixedSize(true)
                adapter = trackAdapter
            }

            // Focus is requested after layout so play/pause is the first focused view for remote
            // or keyboard input.
            binding.root.post { playPauseButton.requestFocus() }
        }
    }

    /**
     * Releases the player and shuts down the shared NetworkMonitor; the broadcast id is reset to
     * -1 so the next activity starts fresh.
     */
    final override fun onDestroy() {
        super.onDestroy()

        (player2 as c2.g0_2).apply {
            e0()
            V()
        }

        NetworkMonitor.apply {
            isInitialized = false
            innerHandler.removeMessages(1)
            kill()
            currentConfirmedBroadcast = -1L
        }
    }

    /**
     * Leaving the screen stops network events from reaching this activity and stops the player.
     */
    override fun onPause() {
        super.onPause()
        NetworkMonitor.activeEventLister = null

        (player2 as c2.g0_2).apply {
            k0()
            h0(1, false)
        }
    }

    override fun onResume() {
        super.onResume()
        NetworkMonitor.activeEventLister = this

        // With no player attached, one is created here; with a player and a loaded uri, the stream
        // is marked for reload because playback was stopped in onPause.
        if (playerView.player == null) {
            com.bumptech.glide.f_2.m(playerView, this, this, prefs, compactMode)
        } else if(this::uri.isInitialized) {
            setNeedsReload(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Debug log
        m8.z_2.g(emptyArray())

        // On API levels above 23 the player is also set up in onStart, so onResume only creates it
        // when none is attached yet.
        if (Build.VERSION.SDK_INT > 23) {
            com.bumptech.glide.f_2.m(playerView, this, this, prefs, compactMode)
        }
    }

    fun bindStreamInfo() {
        binding2.apply {
            // Image loading and view updates are skipped when the activity is going away, since
            // loading into a destroyed activity is not allowed.
            if (!isDestroyed && !isFinishing) {
                com.bumptech.glide.b_2.a(this@BasePlayerActivity).A.d(this@BasePlayerActivity)
                    .n(stream.icon)
                    .f()
                    .C(streamIcon)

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

                // The adult badge is shown only for VOD streams flagged adult.
                adultBadge.visibility =
                    if (stream !is VodStream || !(stream as VodStream).isAdult) View.GONE
                    else View.VISIBLE
            }
        }
    }

    fun updateStream(stream: Stream) {
        this.stream = stream

        // Live streams use their own saved size mode only when one is stored and remembering is
        // enabled; otherwise the live default applies. The !! below is reached only when
        // videoSizeMode is non-null.
        playerView.resizeMode =
            if (stream.isVod) prefs.defaultVodVideoSizeMode
            else if (stream.isSeries) prefs.defaultSeriesVideoSizeMode
            else if (stream.isLive && ((stream as LiveStream).videoSizeMode == null ||
                !prefs.rememberLiveStreamVideoSizeMode))
                prefs.defaultLiveVideoSizeMode
            else (stream as LiveStream).videoSizeMode!!
    }

    /**
     * Tracks are sorted and default selections applied once per load; later track changes are
     * ignored until tracksLoaded is cleared. An empty track list leaves the flag unset so a later,
     * populated update is still handled.
     */
    final override fun w(tracks: u0_2) {
        if (!tracks.a.isEmpty() && !tracksLoaded) {
            tracksLoaded = true

            TracksInfo.sortTracksByTypeAndGetDefaultTracks(
                tracks, trackMap, prefs
            ) { tracksInfo -> applyTrackSelection(tracksInfo, false) }
        }
    }

    /**
     * A zero width or height means the size is not yet known, so the label is left as it is.
     * Quality is taken from width alone, e.g. 1920x800 shows "1920x800 FHD".
     */
    final override fun a(videoSize: y0_2) {
        val height = videoSize.b
        val width = videoSize.a

        if (width != 0 && height != 0) {
            val resolution = "${width}x$height"

            val quality = when {
                width >= 3840 -> "4K"
                width >= 1920 -> "FHD"
                width >= 1280 -> "HD"
                else -> "SD"
            }

            binding2.videoTrackInfo.apply {
                makeVisible()
                text = "$resolution $quality "
            }
        }
    }

    /**
     * Playback states: 2 buffering, 3 ready, 4 ended. Buffering disables play/pause and keeps the
     * info bar up; ready re-enables it and restarts the auto-hide timer.
     */
    final override fun u(playbackState: Int) {
        val controls = binding2
        val status = controls.playbackStatus
        val playPause = controls.playPauseButton

        when (playbackState) {
            2 -> {
                status.text = getString(R.string.buffering)
                status.setTextColor(getColor(R.color.loading))
                playPause.isEnabled = false

                if (isInfoBarVisible()) {
                    showControls()
                    cancelAutoHide()
                }
            }
            3 -> {
                // Reaching the ready state counts as recovery, so the error retry budget starts
                // over.
                retryCount = 0
                playPause.isEnabled = true

                if ((player2 as e0.p_2).o()) {
                    status.text = getString(R.string.playing)
                    status.setTextColor(getColor(R.color.playing))
                } else {
                    status.text = getString(R.string.paused)
                    status.setTextColor(getColor(R.color.paused))
                }

                // Live streams have no fixed duration, so the time bar is only set up for other
                // streams.
                if (!stream.isLive) {
                    controls.durationText.text = g5_2.g((player2 as c2.g0_2).K())
                    controls.timeBar.setDuration((player2 as c2.g0_2).K())
                }

                if (isInfoBarVisible() && isControlsVisible()) {
                    showControls()
                    scheduleAutoHide(prefs.infobarAutoHideTimeout)
                }
            }
            4 -> {
                playPause.makeVisible()
                binding2.playPauseButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_play_arrow_24))
            }
        }
    }

    final override fun A(flag: Boolean) {}

    final override fun B(width: Int, height: Int) {}

    final override fun C(mediaItem: t1.w_2, reason: Int) {}

    final override fun D(info: e0_2) {}

    final override fun E(metadata: t1.b0_2) {}

    final override fun G(cueGroup: v1.d_2) {}

    final override fun H(reason: Int, oldPosition: h0_2, newPosition: h0_2) {}

    final override fun K(parameters: t1.z_2) {}

    final override fun L(flag: Boolean) {}

    final override fun b(value: Int) {}

    final override fun c(value: Int) {}

    final override fun g(value: Int) {}

    final override fun i(flag: Boolean) {}

    final override fun j() {}

    final override fun k(flag: Boolean) {}

    final override fun m(cues: List<*>) {}

    final override fun n(value: Int, flag: Boolean) {}

    final override fun o(value: Int, flag: Boolean) {}

    final override fun p(parameters: t1.s0_2) {}

    final override fun q(volume: Float) {}

    final override fun r(value: Int) {}

    final override fun s(error: PlaybackException?) {}

    final override fun x(metadata: t1.d0_2) {}

    final override fun z(commands: f0_2) {}

    /**
     * Network callbacks can arrive off the main thread, so UI and adapter updates are posted to
     * it.
     */
    final override fun onConnectionRestored() {
        runOnUiThread { setNeedsReload(true) }
    }

    final override fun onSpeedChanged(speed: Double) {
        runOnUiThread { overlayAdapter.networkSpeed = speed }
    }

    final override fun onOptionSelected(kind: OptionKind) {
        playerView.resizeMode = kind.resizeMode

        // The chosen mode is saved to the database off the main thread so it can be restored next
        // time this live stream opens.
        if (stream is LiveStream && prefs.rememberLiveStreamVideoSizeMode) {
            with(stream as LiveStream) {
                videoSizeMode = kind.resizeMode

                lifecycleScope.launch(Dispatchers.IO) {
                    appDb.streamDao().updateStream(this@with)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    final override fun onNetworkAvailable(network: Network) {
        runOnUiThread {
            // The track adapter is refreshed only when the network really changed, while the
            // overlay adapter is refreshed on every call.
            if (trackAdapter.network != network) {
                trackAdapter.network = network
                trackAdapter.notifyDataSetChanged()
            }

            overlayAdapter.network = network
            overlayAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Network-type failures (bad HTTP code, timeout, unknown host, refused connection) are not
     * reported; every other cause is sent with the stream type and URL. Retries then run up to the
     * configured limit before the user is asked to retry or leave.
     */
    override fun y(error: PlaybackException) {
        if (error.cause !is HttpDataSource.InvalidResponseCodeException &&
            error.cause !is SocketTimeoutException && error.cause !is UnknownHostException &&
            error.cause !is ConnectException) {
            j4.p(
                error,
                "onPlayerError",
                mapOf(
                    "type" to stream.type,
                    "url" to uri.toString()
                )
            )
        }

        if(!isFinishing && !isDestroyed) {
            // Reset to 0 once the player reaches the ready state, so the limit counts consecutive
            // failures only.
            retryCount += 1

            // This limit is applied to every stream kind, live included, since the branch does not
            // check the stream type.
            if (retryCount <= prefs.vodSeriesMaxPlaybackRetriesWhenError) {
                // Debug log
                m8.z_2.g(emptyArray())
                setNeedsReload(true)
            } else {
                if (isInfoBarVisible()) {
                    cancelAutoHide()
                    showControls()
                }

                binding2.playbackStatus.apply {
                    text = getString(R.string.playback_error)
                    setTextColor(getColor(R.color.error))
                }

                // Cancel and dismissing the dialog both close the activity; only Retry keeps it
                // open.
                DialogHelper.showDialog(
                    this,
                    R.string.retry_playing_title,
                    R.string.retry_playing_message,
                    R.string.retry to { setNeedsReload(true) },
                    R.string.cancel to { finish() },
                    onDismiss = { finish() }
                )
            }
        }
    }

    /**
     * Subclasses extend this to change the bar's layout; the base version only records the new
     * state.
     */
    open fun applyInfoBarState(
        newState: ViewMode,
        timeoutOverride: Int = prefs.infobarAutoHideTimeout,
        autoFocusList: Boolean = false
    ) {
        // Debug log
        m8.z_2.g(emptyArray())
        infoBarState = newState
    }

    /**
     * Type 1 is audio, 2 video, 3 text; other types change no label. A null track group turns that
     * track type off; otherwise the type is enabled and the chosen override applied.
     */
    fun applyTrackSelection(details: TracksInfo, shouldTriggerFullInfoBar: Boolean) {
        when (details.type) {
            1 -> binding2.audioTrackInfo
            2 -> binding2.videoTrackInfo
            3 -> binding2.subtitleTrackInfo
            else -> null
        }?.text = details.currentTrackLanguage

        val player = player2
        val builder = (player2 as c2.g0_2).O() as v2.j
        val params = v2.i_2(builder)

        if (details.currentTrackGroup == null) {
            params.i(details.type, true)
        } else {
            params.i(details.type, false)
            params.e(details.getCurrentTrackOverride())
        }

        (player as c2.g0_2).b0(params.a())

        if (shouldTriggerFullInfoBar) {
            applyInfoBarState(ViewMode.INFOBAR)
        }
    }

    /**
     * Timeout is in seconds: -1 keeps the info bar shown with no hide pending, 0 hides it at once,
     * any other value hides it after that many seconds (e.g. 5 gives a 5000 ms delay). Any earlier
     * pending hide is cleared first so only one timer runs.
     */
    fun scheduleAutoHide(timeoutSeconds: Int) {
        when (timeoutSeconds) {
            -1 -> cancelAutoHide()
            0 -> hideControls()
            else -> {
                cancelAutoHide()
                mainHandler.postDelayed({ hideControls() }, timeoutSeconds * 1000L)
            }
        }
    }

    fun cancelAutoHide() {
        binding2.infoBar.makeVisible()
        // Clears every pending callback on mainHandler, not just the auto-hide, so nothing else
        // may be posted to this handler expecting to survive.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun hideControls() {
        binding2.infoBar.makeGone()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Throws if no player is attached or it is not an ExoPlayer; onResume makes sure one is
     * attached.
     */
    val player2: ExoPlayer
        get() = playerView.player as ExoPlayer
}
