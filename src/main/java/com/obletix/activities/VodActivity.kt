/*
 * Shows one VOD stream with an embedded trailer player and a row of action buttons, and reports
 * changes back to the caller as an activity result. onCreate configures the player, wires six
 * buttons to VodClickListener by index, starts VodInit on a background dispatcher and posts a
 * focus runnable. fetchVodInfo requests the stream's info and passes the result, or null on any
 * failure, to a SuspendTask on the main thread. stream is lateinit, so it must be assigned before
 * toggleHidden, sendResult or fetchVodInfo run; favoritesDelta and watchingChanges hold the state
 * that goes into the result.
 */
package com.obletix.activities

import app.data.SuspendTask
import tasks.VodInit

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import app.binding.VodBinding

import com.google.android.gms.internal.measurement.j4
import com.obletix.R
import com.obletix.data.models.stream.vod.VodData
import com.obletix.data.models.stream.vod.VodStream

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import dialogs.LoadingDialog


import callbacks.ActivityCallback

import app.ui.VodPlaybackLoader
import app.ui.VodClickListener
import app.ui.VodFocusRunnable

import app.loading.PlaylistResultContract as ResultContract
import app.loading.BasePlaylistActivity

import app.api.ApiClient
import app.ui.TrailerPlayerListener

class VodActivity : BasePlaylistActivity<VodBinding>(VodBinding::inflate) {
    lateinit var stream: VodStream
    /**
     * Both names read and write the same field, favoritesDelta.
     */
    var favoriteChanges: Int get() = favoritesDelta; set(value) { favoritesDelta = value }
    // The change count under the name the click listener uses
    @JvmField var favoritesDelta = 0
    var trailerPlaying = false
    var trailerPlayer: YouTubePlayer? = null
    var watchingChanges: Boolean = false
    var progressDialog: LoadingDialog? = null

    val resultLauncher =
        registerForActivityResult(ResultContract(this), ActivityCallback(5, this))

    /**
     * The result Intent carries the stream object, the favorite change count, and the playNow flag
     * under the watching_changes key; sendResultAndRefresh passes watchingChanges as that flag.
     */
    fun sendResult(playNow: Boolean) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("stream_to_update", stream)
                putExtra("favorite_changes", favoriteChanges)
                putExtra("watching_changes", playNow)
            },
        )
    }

    fun sendResultAndRefresh() {
        sendResult(watchingChanges)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = VodPlaybackLoader(this, null, 1),
        )
    }

    // The screen's actions under the names its helpers call them by
    fun updateStream() = sendResultAndRefresh()

    fun performLockedAction() = toggleHidden()

    suspend fun checkForContinueWatching() = fetchVodInfo()

    companion object {
        const val INITIAL_INDEX = 0
        const val defaultValue = 0
    }

    /**
     * The label always names the opposite action: a hidden stream shows unhide, and a visible one
     * shows hide.
     */
    fun toggleHidden() {
        if (stream.isHidden) {
            stream.isHidden = false
            binding.hideButton.text = getString(R.string.hide)
        } else {
            stream.isHidden = true
            binding.hideButton.text = getString(R.string.unhide)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(binding.youtubePlayer)

        // Configure the embedded player
        val playerListener = TrailerPlayerListener(this)
        val playerOptions =
            IFramePlayerOptions.Builder()
                .apply {
                    autoplay(0)
                    controls(0)
                    // An ivLoadPolicy of 3 stops the iframe player from showing video annotations;
                    // autoplay, controls and the fullscreen button are all switched off with 0.
                    ivLoadPolicy(3)
                    ccLoadPolicy(0)
                    fullscreen(0)
                }
        binding.youtubePlayer.initialize(playerListener, true, playerOptions.build())

        binding.trailerTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            IconicsDrawable(this, CommunityMaterial.Icon3.cmd_youtube).apply {
                // Invalidation is paused while the color and size are set, so the drawable redraws
                // only after both are applied; a colorInt of -1 is 0xFFFFFFFF, which is opaque
                // white.
                invalidationEnabled = false
                invalidateSelf()
                colorInt = -1
                sizeDp = 24
                invalidationEnabled = true
                invalidateSelf()
                invalidateSelf()
            },
            null,
            null,
            null,
        )

        // Set all button click listeners
        binding.playButton.setOnClickListener(VodClickListener(this, 0))
        // One listener class serves all six buttons, and its second argument selects the action: 0
        // through 5, in the order assigned here.
        binding.retry.setOnClickListener(VodClickListener(this, 1))
        binding.favoriteButton.setOnClickListener(VodClickListener(this, 2))
        binding.lockButton.setOnClickListener(VodClickListener(this, 3))
        binding.hideButton.setOnClickListener(VodClickListener(this, 4))
        binding.watchedButton.setOnClickListener(VodClickListener(this, 5))

        // Load vod info
        lifecycleScope.launch(Dispatchers.Default, block = VodInit(this, null, 24))

        // Run once the view is laid out
        binding.actionsRow.post(VodFocusRunnable(this, 0))
    }

    suspend fun fetchVodInfo() {
        val vodData: VodData? =
            try {
                // A non-2xx response, a missing body or a thrown exception all end as null, so the
                // main-thread step receives either usable VodData or null.
                val api = ApiClient.create(prefs, playlist.userAuth)
                val vodResponse =
                    api.getStreamInfo(stream.id, "get_vod_info")
                val body = vodResponse.body() as VodData?
                if (vodResponse.isSuccessful && body != null) body else null
            } catch (e: Exception) {
                // The report carries the playlist and stream ids as extra keys before the result
                // falls back to null.
                j4.reportNonFatal(
                    e,
                    "Error loading vod info",
                    mapOf("PlaylistId" to playlist.id, "StreamId" to stream.id),
                )
                null
            }
        // Hand the result to the main thread
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, SuspendTask(this, vodData, null, 11) as suspend CoroutineScope.() -> Any?)
    }
}
