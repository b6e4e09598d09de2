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

import gg.u_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ke.s_2

import dialogs.LoadingDialog

import o5.a0_2

import callbacks.ActivityCallback

import app.ui.VodPlaybackLoader
import app.ui.VodClickListener
import app.ui.VodFocusRunnable

import base.ResultContract
import app.loading.BasePlaylistActivity

import api.ApiClient

/**
 * Shows one vod stream with an embedded trailer player and reports changes back to the caller.
 */
class VodActivity : BasePlaylistActivity<VodBinding>(VodBinding::inflate) {
    lateinit var stream: VodStream
    var favoriteChanges: Int = 0
    var watchingChanges: Boolean = false
    var progressDialog: LoadingDialog? = null

    val resultLauncher =
        registerForActivityResult(ResultContract(this), ActivityCallback(5, this))

    /**
     * The "watching_changes" extra carries the playNow argument.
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
        sendResult(false)
        // The result is set before the loader starts, so the caller gets it even if the activity
        // finishes first.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = VodPlaybackLoader(this, null, 1),
        )
    }

    fun toggleHidden() {
        // The button label always names the action that the next press performs.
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
        // The player follows this activity's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayer)

        // Configure the embedded player
        val playerListener = pd.b_2(this, 2)
        val playerOptions =
            nd.a_2(this)
                .apply {
                    a(0, "autoplay")
                    a(0, "controls")
                    a(3, "iv_load_policy")
                    a(0, "cc_load_policy")
                    a(0, "fs")
                }
        binding.youtubePlayer.initialize(playerListener, true, nd.a_2(playerOptions.b))

        binding.trailerTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            yc.d_2(this, dd.b_2.cmd_youtube).apply {
                m = false
                invalidateSelf()
                a0_2.o(this, -1)
                u_2.o(this, 24)
                m = true
                invalidateSelf()
                invalidateSelf()
            },
            null,
            null,
            null,
        )

        // Set all button click listeners
        binding.playButton.setOnClickListener(VodClickListener(this, 0))
        binding.resumeButton.setOnClickListener(VodClickListener(this, 1))
        binding.trailerButton.setOnClickListener(VodClickListener(this, 2))
        binding.favoriteButton.setOnClickListener(VodClickListener(this, 3))
        binding.hideButton.setOnClickListener(VodClickListener(this, 4))
        binding.infoButton.setOnClickListener(VodClickListener(this, 5))

        // Load vod info
        lifecycleScope.launch(Dispatchers.Default, block = VodInit(this, null, 24))

        // Run once the view is laid out
        binding.actionsRow.post(VodFocusRunnable(this, 0))
    }

    /**
     * Yields null on an exception, a failed response or an empty body. The result, null included,
     * is always handed to the main thread.
     */
    suspend fun fetchVodInfo() {
        val vodData: VodData? =
            try {
                val api = ApiClient.create(getPrefs(), getSettings().userAuth)
                val vodResponse =
                    api.getStreamInfo(stream.id, "get_vod_info")
                val body = vodResponse.body() as VodData?
                if (vodResponse.isSuccessful && body != null) body else null
            } catch (e: Exception) {
                // Logs the failure with the playlist and stream ids attached.
                j4.p(
                    e,
                    "Error loading vod info",
                    s_2.E(je.f_2("PlaylistId", getSettings().id), je.f_2("StreamId", stream.id)),
                )
                null
            }
        // Hand the result to the main thread
        withContext(Dispatchers.Main, SuspendTask(this, vodData, null, 11))
    }
}
