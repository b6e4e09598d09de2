/*
 * Sorts a player's track groups into text, audio and video TracksInfo entries, picks the audio and
 * subtitle groups that match the user's language preferences, applies them through the activity,
 * and updates the info bar icons and labels. Each TracksInfo keeps a list of groups whose first
 * slot is null and stands for "off", plus currentIndex pointing at the chosen slot.
 * sortTracksByTypeAndGetDefaultTracks fills those lists first. setPlayingTrack then moves
 * currentIndex, and getCurrentTrackLanguage and getCurrentTrackOverride read the group it points
 * at. The callback passed in must be a TrackSelectionCallback, because its activity is reached by
 * casting.
 */
package com.obletix.data.models

import android.graphics.Color

import app.loading.TrackSelectionCallback

import views.makeVisible

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp


import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks

import com.google.common.collect.ImmutableList


import java.util.Locale

/**
 * trackGroups starts with a single null entry, so index 0 means no group chosen and real groups
 * begin at index 1; currentIndex defaults to that null slot.
 */
data class TracksInfo(
    val type: Int,
    var currentIndex: Int = 0,
    val trackGroups: ArrayList<Tracks.Group?> = arrayListOf(null)
) {
    companion object {
        const val DEFAULT_LANGUAGE = "default"
        private const val NOT_AVAILABLE = "N/A"
        private const val OFF = "OFF"
        /**
         * Replaces any earlier entries for the three types, so calling it again for new tracks
         * rebuilds the lists from scratch; onTracksLoaded is not called here, only cast to reach
         * its activity.
         */
        fun sortTracksByTypeAndGetDefaultTracks(
            tracks: Tracks, tracksInfo: HashMap<Int, TracksInfo>, userPrefs: UserPrefs,
            onTracksLoaded: (TracksInfo, TracksInfo) -> Unit
        ) {
            // track types: 1 = audio, 2 = video, 3 = text
            tracksInfo[C.TRACK_TYPE_TEXT] = TracksInfo(C.TRACK_TYPE_TEXT)
            tracksInfo[C.TRACK_TYPE_AUDIO] = TracksInfo(C.TRACK_TYPE_AUDIO)
            tracksInfo[C.TRACK_TYPE_VIDEO] = TracksInfo(C.TRACK_TYPE_VIDEO)
            // Each group is filed once, on its first supported track;
            // the break below stops later entries from adding the group again.
            for (trackGroupIndex in 0 until tracks.groups.size) {
                val trackGroup = tracks.groups[trackGroupIndex]
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroup.isTrackSupported(trackIndex)) {
                        // A group whose type is not audio, video or text finds no entry and is not
                        // filed, though the outer break still ends the scan of that group.
                        val tracksInfoByType = tracksInfo[trackGroup.type]
                        if (tracksInfoByType != null) {
                            tracksInfoByType.trackGroups.add(trackGroup)
                            for (j in 0 until trackGroup.length) {
                                if (trackGroup.isTrackSelected(j)) {
                                    // Marks the group as current when any of its tracks is selected; a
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
            // A type counts as available only when it holds at least one real group beyond the
            // null slot.
            val videoAvailable = areTrackAvailable(tracksInfo[C.TRACK_TYPE_VIDEO])
            val audioAvailable = areTrackAvailable(tracksInfo[C.TRACK_TYPE_AUDIO])
            val textAvailable = areTrackAvailable(tracksInfo[C.TRACK_TYPE_TEXT])
            // These !! cannot fail because all three entries were put into the map at the start of
            // this method.
            val preferredAudioTracks = tracksInfo[C.TRACK_TYPE_AUDIO]!!
                .setPlayingTrack(userPrefs.primaryAudioLanguage, userPrefs.secondaryAudioLanguage)
            val preferredSubtitleTracks = tracksInfo[C.TRACK_TYPE_TEXT]!!
                .setPlayingTrack(userPrefs.primarySubtitleLanguage, userPrefs.secondarySubtitleLanguage)
            val activity = (onTracksLoaded as TrackSelectionCallback).activity
            activity.applyTrackSelection(preferredAudioTracks, false)
            activity.applyTrackSelection(preferredSubtitleTracks, false)

            val binding = activity.infoBarBinding
            // All three labels are shown even when a type has no groups; such a type gets the
            // "off" style icon and empty text.
            binding.videoTracksText.makeVisible()
            binding.audioTracksText.makeVisible()
            binding.subtitleTracksText.makeVisible()

            val videoIcon = IconicsDrawable(
                activity,
                if (videoAvailable) CommunityMaterial.Icon3.cmd_video else CommunityMaterial.Icon3.cmd_video_off
            )
            // The same invalidation-off, style, invalidation-on, invalidate sequence is repeated for
            // the audio and subtitle icons below.
            videoIcon.invalidationEnabled = false
            videoIcon.invalidateSelf()
            videoIcon.colorInt = Color.WHITE
            videoIcon.sizeDp = 18
            videoIcon.invalidationEnabled = true
            videoIcon.invalidateSelf()
            videoIcon.invalidateSelf()
            binding.videoTracksText.setCompoundDrawablesRelativeWithIntrinsicBounds(videoIcon, null, null, null)

            val audioIcon = IconicsDrawable(
                activity,
                if (audioAvailable) CommunityMaterial.Icon3.cmd_volume_source else CommunityMaterial.Icon3.cmd_volume_variant_off
            )
            audioIcon.invalidationEnabled = false
            audioIcon.invalidateSelf()
            audioIcon.colorInt = Color.WHITE
            audioIcon.sizeDp = 18
            audioIcon.invalidationEnabled = true
            audioIcon.invalidateSelf()
            audioIcon.invalidateSelf()
            binding.audioTracksText.setCompoundDrawablesRelativeWithIntrinsicBounds(audioIcon, null, null, null)

            if (audioAvailable) {
                binding.audioTracksText.text =
                    preferredAudioTracks.getCurrentTrackLanguage().uppercase(Locale.getDefault())
            } else {
                binding.audioTracksText.text = ""
            }

            val textIcon = IconicsDrawable(
                activity,
                if (textAvailable) CommunityMaterial.Icon3.cmd_subtitles else CommunityMaterial.Icon3.cmd_subtitles_outline
            )
            textIcon.invalidationEnabled = false
            textIcon.invalidateSelf()
            textIcon.colorInt = Color.WHITE
            textIcon.sizeDp = 18
            textIcon.invalidationEnabled = true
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

        private fun areTrackAvailable(tracksInfo: TracksInfo?): Boolean {
            // Only the null slot gives size 1 and false, one real group gives size 2 and true, and
            // a missing map entry counts as 0.
            return (tracksInfo?.trackGroups?.size ?: 0) > 1
        }
    }

    /**
     * Audio defaults to the first real group when one exists, while video and text default to the
     * null slot, which for subtitles means off.
     */
    private fun getFirstPlayableIndex(): Int {
        return if (type == C.TRACK_TYPE_AUDIO && trackGroups.size > 1) 1 else 0
    }

    fun getCurrentTrackGroup(): Tracks.Group? {
        return trackGroups[currentIndex]
    }

    /**
     * Uses the language of the group's first format: null or und give N/A, and the null slot gives
     * OFF, so subtitles left off show OFF.
     */
    fun getCurrentTrackLanguage(): String {
        trackGroups[currentIndex]?.let {
            val format = it.mediaTrackGroup.getFormat(0)
            return when (format.language) {
                null -> NOT_AVAILABLE
                "und" -> NOT_AVAILABLE
                "UND" -> NOT_AVAILABLE
                else -> format.language!!.uppercase(Locale.getDefault())
            }
        }
        return OFF
    }

    /**
     * Selects one track of the current group; the current slot must not be the null one, or the !!
     * throws.
     */
    fun getCurrentTrackOverride(trackIndex: Int = 0): TrackSelectionOverride {
        return TrackSelectionOverride(getCurrentTrackGroup()!!.mediaTrackGroup, ImmutableList.of(trackIndex))
    }

    /**
     * Scans the groups in order: the first group whose first-format language equals primary wins
     * at once, otherwise the last group matching secondary is used, otherwise the type's first
     * playable index. For example, groups [null, de, en, en] with primary fr and secondary en end
     * at index 3.
     */
    fun setPlayingTrack(primary: String, secondary: String): TracksInfo {
        if (primary == DEFAULT_LANGUAGE) {
            currentIndex = getFirstPlayableIndex()
            return this
        }

        var secondaryTrackIndex = -1
        for (trackIndex in 0 until trackGroups.size) {
            when (primary) {
                // The single-branch when works as an exact, case-sensitive equality test; the null
                // slot never matches because primary is non-null.
                trackGroups[trackIndex]?.mediaTrackGroup?.getFormat(0)?.language -> {
                    currentIndex = trackIndex
                    return this
                }
            }
            if (secondary == trackGroups[trackIndex]?.mediaTrackGroup?.getFormat(0)?.language) {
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
