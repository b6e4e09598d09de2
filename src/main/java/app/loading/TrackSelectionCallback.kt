package app.loading

import com.obletix.data.models.TracksInfo

/**
 * Handed to TracksInfo with the tracks of a newly loaded stream: the player screen applies the
 * preferred audio and subtitle tracks.
 */
class TrackSelectionCallback(val activity: BasePlayerActivity<*>) : (TracksInfo, TracksInfo) -> Unit {
    override fun invoke(audio: TracksInfo, subtitles: TracksInfo) {
        // Audio is applied before subtitles, both with the same false flag.
        activity.applyTrackSelection(audio, false)
        activity.applyTrackSelection(subtitles, false)
    }
}
