package com.obletix.data.models

import android.graphics.Color

import app.loading.TrackSelectionCallback

import app.util.ViewUtils

import gg.u_2

import o5.a0_2

import t1.p0_2
import t1.t0_2
import t1.u0_2

import u9.h0_2

import yc.d_2

import java.util.Locale

/**
 * Index 0 of trackGroups is always a null placeholder meaning "off", so real groups start at 1 and
 * currentIndex 0 selects no track.
 */
data class TracksInfo(
    val type: Int,
    var currentIndex: Int = 0,
    val trackGroups: ArrayList<t0_2?> = arrayListOf(null)
) {
    companion object {
        const val DEFAULT_LANGUAGE = "default"
        private const val NOT_AVAILABLE = "N/A"
        private const val OFF = "OFF"
        /**
         * Replaces any existing entries for types 1, 2 and 3 in tracksInfo, so earlier state for
         * those types is lost.
         */
        fun sortTracksByTypeAndGetDefaultTracks(
            tracks: u0_2, tracksInfo: HashMap<Int, TracksInfo>, userPrefs: UserPrefs,
            onTracksLoaded: (TracksInfo, TracksInfo) -> Unit
        ) {
            // track types: 1 = audio, 2 = video, 3 = text
            tracksInfo[3] = TracksInfo(3)
            tracksInfo[1] = TracksInfo(1)
            tracksInfo[2] = TracksInfo(2)
            // Each group is filed once, on its first entry that passes the a(trackIndex) check;
            // the break below stops later entries from adding the group again.
            for (trackGroupIndex in 0 until tracks.a.size) {
                val trackGroup = tracks.a[trackGroupIndex]
                for (trackIndex in trackGroup.d.indices) {
                    if (trackGroup.a(trackIndex)) {
                        val tracksInfoByType = tracksInfo[trackGroup.b.c]
                        if (tracksInfoByType != null) {
                            tracksInfoByType.trackGroups.add(trackGroup)
                            for (j in trackGroup.e.indices) {
                                if (trackGroup.e[j]) {
                                    // Marks the group as current when any of its e flags is set; a
                                    // later such group overwrites an earlier one.
                                    tracksInfoByType.currentIndex = tracksInfoByType.trackGroups.size - 1
                                    break
                                }
                            }
                        }
                        break
                    }
                }
            }
            // More than one entry means at least one real group beyond the null placeholder.
            val videoAvailable = areTrackAvailable(tracksInfo[2])
            val audioAvailable = areTrackAvailable(tracksInfo[1])
            val textAvailable = areTrackAvailable(tracksInfo[3])
            val preferredAudioTracks = tracksInfo[1]!!
                .setPlayingTrack(userPrefs.primaryAudioLanguage, userPrefs.secondaryAudioLanguage)
            val preferredSubtitleTracks = tracksInfo[3]!!
                .setPlayingTrack(userPrefs.primarySubtitleLanguage, userPrefs.secondarySubtitleLanguage)
            // The callback must be a TrackSelectionCallback, otherwise this cast throws
            // ClassCastException.
            val activity = (onTracksLoaded as TrackSelectionCallback).activity
            activity.applyTrackSelection(preferredAudioTracks, false)
            activity.applyTrackSelection(preferredSubtitleTracks, false)

            val binding = activity.getBinding2()
            ViewUtils.makeVisible(binding.videoTracksText)
            ViewUtils.makeVisible(binding.audioTracksText)
            ViewUtils.makeVisible(binding.subtitleTracksText)

            val videoIcon = d_2(
                activity,
                if (videoAvailable) fd.b_2.gmd_videocam else fd.b_2.gmd_videocam_off
            )
            // The same m-off, style, m-on, invalidate sequence is repeated for the audio and
            // subtitle icons below.
            videoIcon.m = false
            videoIcon.invalidateSelf()
            a0_2.o(videoIcon, Color.WHITE)
            u_2.o(videoIcon, 18)
            videoIcon.m = true
            videoIcon.invalidateSelf()
            videoIcon.invalidateSelf()
            binding.videoTracksText.setCompoundDrawablesRelativeWithIntrinsicBounds(videoIcon, null, null, null)

            val audioIcon = d_2(
                activity,
                if (audioAvailable) dd.b_2.cmd_volume_source else dd.b_2.cmd_volume_variant_off
            )
            audioIcon.m = false
            audioIcon.invalidateSelf()
            a0_2.o(audioIcon, Color.WHITE)
            u_2.o(audioIcon, 18)
            audioIcon.m = true
            audioIcon.invalidateSelf()
            audioIcon.invalidateSelf()
            binding.audioTracksText.setCompoundDrawablesRelativeWithIntrinsicBounds(audioIcon, null, null, null)

            if (audioAvailable) {
                binding.audioTracksText.text =
                    preferredAudioTracks.getCurrentTrackLanguage().uppercase(Locale.getDefault())
            } else {
                binding.audioTracksText.text = ""
            }

            val textIcon = d_2(
                activity,
                if (textAvailable) fd.b_2.gmd_subtitles else fd.b_2.gmd_subtitles_off
            )
            textIcon.m = false
            textIcon.invalidateSelf()
            a0_2.o(textIcon, Color.WHITE)
            u_2.o(textIcon, 18)
            textIcon.m = true
            textIcon.invalidateSelf()
            textIcon.invalidateSelf()
            binding.subtitleTracksText.setCompoundDrawablesRelativeWithIntrinsicBounds(textIcon, null, null, null)

            if (textAvailable) {
                binding.subtitleTracksText.text =
                    preferredSubtitleTracks.getCurrentTrackLanguage().uppercase(Locale.getDefault())
            } else {
                binding.subtitleTracksText.text = ""
            }
        }

        /**
         * Null or placeholder-only info counts as unavailable.
         */
        private fun areTrackAvailable(tracksInfo: TracksInfo?): Boolean {
            return (tracksInfo?.trackGroups?.size ?: 0) > 1
        }
    }

    /**
     * Audio falls back to its first real group; other types fall back to index 0, the "off"
     * placeholder.
     */
    private fun getFirstPlayableIndex(): Int {
        return if (type == 1 && trackGroups.size > 1) 1 else 0
    }

    fun getCurrentTrackGroup(): t0_2? {
        return trackGroups[currentIndex]
    }

    /**
     * Reads the language of the group's first format; "und" or a missing value shows as "N/A", and
     * the placeholder shows as "OFF".
     */
    fun getCurrentTrackLanguage(): String {
        trackGroups[currentIndex]?.let {
            val format = it.b.d[0]
            return when (format.d) {
                null -> NOT_AVAILABLE
                "und" -> NOT_AVAILABLE
                "UND" -> NOT_AVAILABLE
                else -> format.d!!.uppercase(Locale.getDefault())
            }
        }
        return OFF
    }

    /**
     * Throws if the current group is the null placeholder, so callers must check for "off" first.
     */
    fun getCurrentTrackOverride(trackIndex: Int = 0): p0_2 {
        return p0_2(getCurrentTrackGroup()!!.b, h0_2.u(trackIndex))
    }

    /**
     * A primary match returns at once; otherwise the last group matching secondary wins, else the
     * type's default index.
     */
    fun setPlayingTrack(primary: String, secondary: String): TracksInfo {
        if (primary == DEFAULT_LANGUAGE) {
            currentIndex = getFirstPlayableIndex()
            return this
        }

        var secondaryTrackIndex = -1
        for (trackIndex in 0 until trackGroups.size) {
            when (primary) {
                trackGroups[trackIndex]?.b?.d?.get(0)?.d -> {
                    currentIndex = trackIndex
                    return this
                }
            }
            if (secondary == trackGroups[trackIndex]?.b?.d?.get(0)?.d) {
                secondaryTrackIndex = trackIndex
            }
        }
        if (secondaryTrackIndex != -1) {
            currentIndex = secondaryTrackIndex
        } else {
            currentIndex = getFirstPlayableIndex()
        }
        return this
    }
}
